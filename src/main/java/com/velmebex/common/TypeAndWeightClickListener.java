/*
 * Maps a click on the type-and-weight screen to navigation back or submission using an action
 * code.
 */
package com.velmebex.common;

import android.view.View;

public final class TypeAndWeightClickListener implements View.OnClickListener {
    public final int actionType;

    public final TypeAndWeightFragment fragment;

    public TypeAndWeightClickListener(TypeAndWeightFragment typeAndWeightFragment, int actionType) {
        this.actionType = actionType;
        this.fragment = typeAndWeightFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means go back; every other code, including negative ones, submits.
        switch (this.actionType) {
            case 0:
                TypeAndWeightFragment.goBack(this.fragment);
                return;
            default:
                TypeAndWeightFragment.submit(this.fragment);
                return;
        }
    }
}
