/*
 * Focus listener for BaseFillFragment inputs whose behaviour depends on kind. Kind 0 passes the
 * focus change to the fragment's static handler. Any other kind manages the amount input: it
 * defers work when focus arrives and clamps the value to 50000 when focus leaves.
 */
package com.velmebex.enterpriseuser.fill;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.velmebex.widget.input.ClearImageEditText;

public final class FillFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final BaseFillFragment fragment;

    public FillFocusListener(BaseFillFragment baseFillFragment, int i) {
        this.kind = i;
        this.fragment = baseFillFragment;
    }

    /**
     * Non-numeric text makes parseDouble throw, so it counts as not over the cap. For example,
     * "60000" gives true, while "50000" and "12ab" give false.
     */
    private static boolean exceedsCap(String value) {
        try {
            return Double.parseDouble(value) > 50000.0d;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                BaseFillFragment.onInputFocusChanged(this.fragment, hasFocus);
                return;
            }
            default: {
                BaseFillFragment baseFillFragment2 = this.fragment;
                // When focus arrives, the runnable is posted to the input's message queue rather
                // than run inside the focus callback.
                if (hasFocus) {
                    ((ClearImageEditText) baseFillFragment2.getBinding().amountLayout.input).post(new BaseFillFragmentRunnable(baseFillFragment2, 1));
                } else {
                    // When focus leaves, cap the entered amount at 50000.
                    Editable text = ((ClearImageEditText) baseFillFragment2.getBinding().amountLayout.input).getText();
                    // The trimmed emptiness check skips whitespace-only text, so only text with
                    // content is parsed and compared.
                    if (!TextUtils.isEmpty(text != null ? kotlin.text.StringsKt.trim(text) : null) && exceedsCap(String.valueOf(((ClearImageEditText) baseFillFragment2.getBinding().amountLayout.input).getText()))) {
                        ((ClearImageEditText) baseFillFragment2.getBinding().amountLayout.input).setText("50000");
                    }
                }
                return;
            }
        }
    }
}
