package com.velmebex.fill

import com.velmebex.express.R
import com.velmebex.express.coupon.CouponTabLayout
import com.velmebex.express.placeorder.ServiceAndChargeFragment
import com.velmebex.utils.ExpressCategory
import coupon.CouponService
import com.velmebex.widget.toast.userToast
import javax.inject.Inject

/**
 * Links a coupon tab to a fragment: it warns on excluded parcel categories and passes the
 * confirmed coupon value on to the caller.
 */
class CouponServiceImpl @Inject constructor() : CouponService {
    override fun couponCallBack(
        fragment: ServiceAndChargeFragment,
        couponView: CouponTabLayout,
        callback: (String) -> Unit,
    ) {
        couponView.setOpenDialogClick {
            // Coupon codes can't be used for bulky or fruit parcels
            if (couponView.getExpressCategory() in listOf(ExpressCategory.BULKY.value, ExpressCategory.FRUIT.value)) {
                val toastTxt = fragment.getString(R.string.coupon_code_is_not_available_for_bulky_parcels)
                fragment.userToast(toastTxt)
                // The click returns true only after the toast for an excluded category; all other
                // categories return false.
                return@setOpenDialogClick true
            }
            return@setOpenDialogClick false
        }
        // The confirmed string reaches callback unchanged.
        couponView.setConfirmCallback {
            callback(it)
        }
    }
}
