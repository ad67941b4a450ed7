/*
 * Handles the action buttons on one row of the record list. Each click calls a RecordListAdapter
 * static handler with the adapter, the row's RecordItemData and its position, and caseId picks
 * modify, cancel task, evaluate or see evaluation.
 */
package com.velmebex.enterpriseuser.record.adapter;

import android.view.View;

import com.velmebex.enterpriseuser.record.RecordItemData;

public final class RecordItemClickListener implements View.OnClickListener {

    // Selects which adapter handler this listener forwards to.
    public final int caseId;
    public final RecordItemData data;
    public final RecordListAdapter adapter;
    public final int position;

    /**
     * The parameter order differs from the field order: the third argument is the row position and
     * the fourth is caseId.
     */
    public RecordItemClickListener(RecordListAdapter recordListAdapter, RecordItemData recordItemData, int i, int i1) {
        this.caseId = i1;
        this.adapter = recordListAdapter;
        this.data = recordItemData;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                RecordListAdapter.bindModifyClick(this.adapter, this.data, this.position, view);
                return;
            case 1:
                RecordListAdapter.bindCancelTaskClick(this.adapter, this.data, this.position, view);
                return;
            case 2:
                RecordListAdapter.bindEvaluateClick(this.adapter, this.data, this.position, view);
                return;
            // Reached by caseId 3 and by any value outside 0 to 2.
            default:
                RecordListAdapter.bindSeeEvaluateClick(this.adapter, this.data, this.position, view);
                return;
        }
    }
}
