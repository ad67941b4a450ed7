/*
 * Wires a coupon tab layout to a fragment and a confirm callback, and switches two pairs of views
 * on or off.
 */
package com.velmebex.fill;

import android.view.View;

import com.velmebex.express.coupon.CouponTabLayout;
import com.velmebex.express.placeorder.ServiceAndChargeFragment;

import coupon.CouponConfirmCallback;

public final class CouponBinder {
    /**
     * Shows the first two views and hides the last two with GONE, so the hidden pair takes up no
     * layout space.
     */
    public static final void setPairVisibility(View view, View view2, View view3, View view4) {
        view.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }

    public void bindCoupon(final ServiceAndChargeFragment fragment, final CouponTabLayout couponTabLayout, final CouponConfirmCallback callback) {
        couponTabLayout.setOpenDialogClick(new CouponServiceImpl$couponCallBack$1(couponTabLayout,fragment));
        couponTabLayout.setConfirmCallback(new CouponServiceImpl$couponCallBack$2(callback));
    }
}
