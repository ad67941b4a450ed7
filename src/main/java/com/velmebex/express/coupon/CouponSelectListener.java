/*
 * Callback that receives the coupon code text, which is empty when the dialog is cancelled.
 */
package com.velmebex.express.coupon;

public interface CouponSelectListener {
    void onCouponSelected(String str);
}
