/*
 * Finds the first item whose activity_name is "on_time_delivery" and, if it carries a prompt
 * message, builds an OnTimeDeliverDialog with that message and an OnTimeDeliveryConfirmListener
 * for the fragment.
 */
package com.velmebex.express.placeorder

import android.text.TextUtils
import com.velmebex.express.placeorder.view.OnTimeDeliverDialog

class OnTimeDeliveryFilter(private val fragment: ServiceAndChargeFragment) : (Int, String, List<HappyReturnItems>) -> Unit {
    override fun invoke(success: Int, errorMessage: String, result: List<HappyReturnItems>) {
        val onTimeDeliveryList = ArrayList<HappyReturnItems>()
        result.forEach {
            if (it.activity_name == "on_time_delivery") {
                onTimeDeliveryList.add(it)
            }
        }
        // A null or zero-length prompt_message skips the dialog, as does finding no match.
        if (onTimeDeliveryList.isNotEmpty() && !TextUtils.isEmpty(onTimeDeliveryList[0].prompt_message)) {
            OnTimeDeliverDialog(fragment.mActivity, onTimeDeliveryList[0].prompt_message, OnTimeDeliveryConfirmListener(fragment))
        }
    }

}
