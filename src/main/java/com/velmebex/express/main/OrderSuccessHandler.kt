/*
 * Handles a successful order submission by opening the success page in a shell activity and then
 * leaving the order form. Response data, when present, becomes a CourierData that is passed in the
 * page arguments. Half a second later the handler either finishes the activity or pops the
 * fragment.
 */
package com.velmebex.express.main

import android.os.Bundle
import android.widget.Button

import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.deliver.CSuccessFragment
import com.velmebex.express.placeorder.NewDeliveryFragment
import com.velmebex.express.rate.data.OrderSuccessData

import org.jetbrains.anko.internals.AnkoInternals

class OrderSuccessHandler(
    private val fragment: NewDeliveryFragment
) : (Int, String, OrderSuccessData?) -> Unit {

    /**
     * Does nothing once the fragment is detached or removed, so a late response cannot start the success
     * page.
     */
    override fun invoke(code: Int, msg: String, data: OrderSuccessData?) {
        if (fragment.isAdded && !fragment.isDetached) {
            // 进入成功页
            val courier = if (data == null) null else data.run {
                // Copies the fields one to one; tips_list becomes a new mutable list, or stays
                // null.
                CourierData(
                    name,
                    mobile,
                    up_country_note,
                    timeout_at_text,
                    ticket_message,
                    tips_list?.toMutableList()
                )
            }
            val args = Bundle().apply {
                // haveCourier is true only when the server sent data, so null data yields false
                // and a null courier_data.
                putBoolean("haveCourier", courier != null)
                putSerializable("courier_data", courier)
            }

            AnkoInternals.internalStartActivity(
                fragment.requireActivity(),
                UserShellActivity::class.java,
                arrayOf(
                    "fragment_class_name" to CSuccessFragment::class.java.canonicalName,
                    "params" to args
                )
            )

            // The delayed step is scheduled only if the view and its submitOrder button exist at
            // this moment; otherwise nothing closes the form.
            fragment
                .view
                ?.findViewById<Button>(R.id.submitOrder)
                ?.postDelayed({
                    // Checked again after 500 ms: a missing button or a null preFragment finishes
                    // the whole activity instead of popping.
                    val buttonGone = fragment.view?.findViewById<Button>(R.id.submitOrder) == null
                    if (buttonGone || fragment.preFragment == null) {
                        fragment.requireActivity().finish()
                    } else {
                        fragment.pop()
                    }
                }, 500)
        }
    }

}
