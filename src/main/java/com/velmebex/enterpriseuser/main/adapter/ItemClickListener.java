/*
 * Routes a view click to one static handler picked by the int mode fixed at construction. Mode 1
 * goes to RecordListFragment.onViewClick, 2 to RecordListAdapter.onItemViewClick and 4 to
 * MaterialRecyclerAdapter.onItemViewClick, while modes 0 and 3 end without a call.
 */
package com.velmebex.enterpriseuser.main.adapter;

import android.view.View;

import com.velmebex.enterpriseuser.record.RecordListFragment;
import com.velmebex.enterpriseuser.record.adapter.RecordListAdapter;
import com.velmebex.express.deliver.adapter.MaterialRecyclerAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;

    public ItemClickListener(int mode) {
        this.mode = mode;
    }

    private final void ignoreClick(View view) {
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int defaultType = PlaceholderViewHolder.DEFAULT_TYPE;
                return;
            }
            case 1:
                RecordListFragment.onViewClick(view);
                return;
            case 2:
                RecordListAdapter.onItemViewClick(view);
                return;
            case 3:
                break;
            case 4:
                MaterialRecyclerAdapter.onItemViewClick(view);
                break;
            // Every mode outside 0 to 4, negatives included, lands here; for example mode 5 or -1
            // calls onMaterialClick with the clicked view.
            default:
                MaterialRecyclerAdapter.onMaterialClick(view);
                return;
        }
    }
}
