/*
 * Click listener for compensated order rows that passes the click, together with the row's
 * OrderListData, to one of two static adapter handlers chosen by the kind code given to the
 * constructor.
 */
package com.velmebex.common.compensation;

import android.view.View;

import com.velmebex.enterpriseuser.record.OrderListData;

public final class CompensatedAdapterClickListener implements View.OnClickListener {
    // selects which adapter handler onClick runs
    public final int kind;
    public final CompensatedAdapter adapter;
    public final OrderListData data;

    public CompensatedAdapterClickListener(CompensatedAdapter compensatedAdapter, OrderListData orderListData, int i) {
        this.kind = i;
        this.adapter = compensatedAdapter;
        this.data = orderListData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 runs onApplyClick; any other value runs onViewDetailClick, so callers need only
        // tell 0 apart from everything else.
        switch (this.kind) {
            case 0:
                CompensatedAdapter.onApplyClick(this.adapter, this.data, view);
                return;
            default:
                CompensatedAdapter.onViewDetailClick(this.adapter, this.data, view);
                return;
        }
    }
}
