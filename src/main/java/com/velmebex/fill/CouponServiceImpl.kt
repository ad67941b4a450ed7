/*
 * Sets two hooks on a coupon tab view. One checks the parcel category when the dialog is opened
 * and shows a toast for bulky or fruit parcels. The other passes each confirmed string to the
 * caller.
 */
package com.velmebex.fill

import com.velmebex.express.R
import com.velmebex.express.coupon.CouponTabLayout
import com.velmebex.express.placeorder.ServiceAndChargeFragment
import com.velmebex.utils.ExpressCategory
import com.velmebex.express.placeorder.api.CouponServiceApi
import com.velmebex.widget.toast.userToast
import javax.inject.Inject

class CouponServiceImpl @Inject constructor() : CouponServiceApi {
    override fun couponCallBack(
        fragment: ServiceAndChargeFragment,
        couponView: CouponTabLayout,
        callback: (String) -> Unit,
    ) {
        // The Boolean goes back to CouponTabLayout. It is true only after the toast has been
        // shown, and false for every other category.
        couponView.openDialogClick = openDialogClick@{
            // Coupon codes can't be used for bulky or fruit parcels
            if (couponView.expressCategory in listOf(ExpressCategory.BULKY.value, ExpressCategory.FRUIT.value)) {
                val toastTxt = fragment.getString(R.string.coupon_code_is_not_available_for_bulky_parcels)
                fragment.userToast(toastTxt)
                return@openDialogClick true
            }
            return@openDialogClick false
        }
        // Each confirmed string is forwarded unchanged to the caller's callback.
        couponView.confirmCallback = {
            callback(it)
        }
    }
}
