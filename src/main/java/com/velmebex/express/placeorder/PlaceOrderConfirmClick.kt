/*
 * Handles the confirm tap in three steps. A set rate flag shows a notice and stops. A matching
 * promotion can interrupt the tap once with a dialog. Otherwise the order is stored in the view
 * model and the screen closes with RESULT_OK.
 */
package com.velmebex.express.placeorder

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.placeorder.view.RecommendedDialog
import org.jetbrains.anko.alert

class PlaceOrderConfirmClick(private val fragment: ServiceAndChargeFragment) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        if (fragment.isRateLoaded) {
            // The flag is cleared first, so the next tap skips the notice and reaches the confirm
            // path.
            fragment.isRateLoaded = false
            fragment.requireActivity().alert {
                title = fragment.getString(R.string.collect_not_support_service)
                message = fragment.getString(R.string.will_for_you_cancel_byg_service)
                positiveButton(fragment.getString(R.string.i_know)) { }
            }.show()
            return
        }
        fragment.placeOrder?.onTimeDeliveryFlag = false
        if (fragment.happyReturnItems != null) {
            // The order is reduced to 0/1 flags to match show_condition; a null or empty promo
            // code counts as 0.
            val needCod = if (fragment.placeOrder?.cod_enabled == true) 1 else 0
            val showCoupon = if (!TextUtils.isEmpty(fragment.placeOrder?.promo_code)) 1 else 0
            val settlementType = fragment.placeOrder?.settlement_type
            // Offer the promotion dialog once when the order matches its show conditions
            if (fragment.placeOrder != null && fragment.placeOrder!!.mIsShowPromotionDialogCount == 0 &&
                fragment.placeOrder?.express_category == fragment.happyReturnItems!!.show_condition.expressCategory &&
                needCod == fragment.happyReturnItems!!.show_condition.needCod &&
                showCoupon == fragment.happyReturnItems!!.show_condition.couponEnabled &&
                settlementType == fragment.happyReturnItems!!.show_condition.settlementType
            ) {
                // Setting the count before the dialog opens makes this check fail on every later
                // tap.
                fragment.placeOrder?.mIsShowPromotionDialogCount = 1
                // cost1 is the PARCEL_AMOUNT of the first rate. cost2 adds PARCEL_AMOUNT and
                // HAPPY_RETURN_AMOUNT of the second rate, so 1200 + 300 gives 1500.
                val fees = (fragment.serviceItems[0].rates[0] as RateBatch).order_amounts.filter {
                    it.item.equals("PARCEL_AMOUNT")
                }
                val cost1 = fees[0].amount
                val costs2 =
                    (fragment.serviceItems[0].rates[1] as RateBatch).order_amounts.filter {
                        it.item.equals("PARCEL_AMOUNT") || it.item.equals("HAPPY_RETURN_AMOUNT")
                    }
                var cost2 = 0L
                costs2.forEach {
                    cost2 += it.amount
                }
                RecommendedDialog(
                    fragment.mActivity,
                    fragment.happyReturnItems!!.prompt_message,
                    cost1,
                    cost2,
                    {
                        // Accepting the offer selects the first row, sets service type 2, applies
                        // the second rate batch and requests the price again.
                        fragment.mAdapter.selectedPosition = 0
                        fragment.mAdapter.serviceType = 2
                        fragment.mAdapter.notifyDataSetChanged()
                        fragment.applyRateBatch((fragment.serviceItems[0].rates[1] as RateBatch))
                        fragment.getPriceFee()
                    }
                )
                // The order is not saved here, so only a later tap stores it.
                return
            }
        }
        if (fragment.placeOrder != null) {
            fragment.orderViewModel.setCurrentOrder(fragment.placeOrder!!)
            fragment.setFragmentResult(Activity.RESULT_OK, Bundle())
            fragment.pop()
        }
    }
}
