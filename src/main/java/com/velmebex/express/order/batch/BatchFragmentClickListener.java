/*
 * Click listener that ignores which view was clicked and calls onBackClick on the stored
 * BatchFragment, passing the flag fixed at construction.
 */
package com.velmebex.express.order.batch;

import android.view.View;

public final class BatchFragmentClickListener implements View.OnClickListener {
    public final boolean flag;
    public final BatchFragment fragment;

    public BatchFragmentClickListener(boolean flag, BatchFragment batchFragment) {
        this.flag = flag;
        this.fragment = batchFragment;

    }

    @Override
    public final void onClick(View it) {
        this.fragment.onBackClick(flag);
    }


}
