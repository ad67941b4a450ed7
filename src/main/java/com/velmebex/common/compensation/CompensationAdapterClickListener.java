/*
 * Click listener for compensation rows that passes a click, with the row's OrderListData, to one
 * of two static adapter handlers; the constructor used to build the listener fixes which handler
 * runs.
 */
package com.velmebex.common.compensation;

import android.view.View;

import com.velmebex.enterpriseuser.record.OrderListData;

public final class CompensationAdapterClickListener implements View.OnClickListener {
    // set by the constructor used; selects which adapter handler onClick runs
    public final int kind;
    public final CompensationAdapter adapter;
    public final OrderListData data;

    /**
     * Adapter-first argument order sets kind 0, so clicks go to onApplyClick.
     */
    public CompensationAdapterClickListener(CompensationAdapter compensationAdapter, OrderListData orderListData) {
        this.kind = 0;
        this.adapter = compensationAdapter;
        this.data = orderListData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CompensationAdapter.onApplyClick(this.adapter, this.data, view);
                return;
            default:
                CompensationAdapter.onViewCompensationClick(this.adapter, this.data, view);
                return;
        }
    }

    /**
     * Data-first argument order sets kind 1, so clicks go to onViewCompensationClick; swapping the
     * arguments at a call site changes which handler runs.
     */
    public CompensationAdapterClickListener(OrderListData orderListData, CompensationAdapter compensationAdapter) {
        this.kind = 1;
        this.data = orderListData;
        this.adapter = compensationAdapter;
    }
}
