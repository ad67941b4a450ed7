/*
 * Handles the two buttons of the coupon dialog, and kind picks the behaviour. Kind 0 reads the
 * code typed into the dialog's edit field, reports it to the dialog's confirmHandler, stores it as
 * couponCode and dismisses. Every other kind dismisses first and then reports an empty code,
 * leaving couponCode unchanged.
 */
package com.velmebex.express.coupon;

import android.text.Editable;
import android.view.View;

import com.velmebex.express.R;
import com.velmebex.express.freight.RegionNumberEditText;

public final class CouponDialogClickListener implements View.OnClickListener {
    /**
     * 0 means confirm, and any other value means cancel.
     */
    public final int kind;
    public final CouponDialogFragment dialog;

    public CouponDialogClickListener(CouponDialogFragment couponDialogFragment, int i) {
        this.kind = i;
        this.dialog = couponDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.kind) {
            case 0:
                CouponDialogFragment couponDialogFragment = this.dialog;
                View view2 = couponDialogFragment.dialogView;
                Editable editable = null;
                RegionNumberEditText regionNumberEditText = view2 != null ? (RegionNumberEditText) view2.findViewById(R.id._edit) : null;
                // A missing dialog view, a missing field or null text all become "", so the
                // handler never receives null.
                if (regionNumberEditText == null || (editable = regionNumberEditText.getText()) == null || (str = editable.toString()) == null) {
                    str = "";
                }
                CouponSelectListener couponSelectListener = couponDialogFragment.confirmHandler;
                if (couponSelectListener != null) {
                    couponSelectListener.onCouponSelected(str);
                }
                // The code is stored after the handler runs, so the handler still sees the
                // previous couponCode on the dialog.
                couponDialogFragment.couponCode = str;
                couponDialogFragment.dismiss();
                return;
            default:
                // Unlike the confirm branch, this branch dismisses before notifying the handler.
                CouponDialogFragment couponDialogFragment2 = this.dialog;
                couponDialogFragment2.dismiss();
                CouponSelectListener couponSelectListener2 = couponDialogFragment2.confirmHandler;
                if (couponSelectListener2 != null) {
                    couponSelectListener2.onCouponSelected("");
                    return;
                }
                return;
        }
    }
}
