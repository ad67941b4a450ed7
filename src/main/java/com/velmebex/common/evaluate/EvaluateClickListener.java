/*
 * Click listener for the evaluate screen that stores one untyped target and passes it, with the
 * clicked View, to a static dismiss handler picked by kind.
 */
package com.velmebex.common.evaluate;

import android.view.View;
import android.widget.PopupWindow;

public final class EvaluateClickListener implements View.OnClickListener {
    // 0: target is the fragment, otherwise the popup window
    public final int kind;
    public final Object target;

    public EvaluateClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // The target must match kind: 0 needs a BaseEvaluateFragment, and any other value needs a
        // PopupWindow; a mismatch throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                BaseEvaluateFragment.dismissOnClick((BaseEvaluateFragment) this.target, view);
                return;
            default:
                BaseEvaluateFragment.dismissPopClick((PopupWindow) this.target, view);
                return;
        }
    }
}
