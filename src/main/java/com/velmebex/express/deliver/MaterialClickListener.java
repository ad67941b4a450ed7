/*
 * Sends a click to MaterialFragment's back, abandon or confirm handler, chosen by the kind given
 * at construction. This lets one listener class serve all three buttons.
 */
package com.velmebex.express.deliver;

import android.view.View;

public final class MaterialClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialFragment fragment;

    public MaterialClickListener(MaterialFragment materialFragment, int i) {
        this.kind = i;
        this.fragment = materialFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MaterialFragment.onBackClick(this.fragment, view);
                return;
            case 1:
                MaterialFragment.onAbandonClick(this.fragment, view);
                return;
            // Every kind except 0 and 1 confirms, not only 2.
            default:
                MaterialFragment.onConfirmClick(this.fragment, view);
                return;
        }
    }
}
