package com.velmebex.enterpriseuser.fill

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.velmebex.express.R
import com.velmebex.express.deliver.BaseCusDeliveryMethod
import com.velmebex.express.operation.DeliveryMethodDialog
import com.velmebex.widget.tabview.UserTabView

/**
 * Applies the delivery methods returned by the server. The behaviour depends on
 * fragment.deliveryMethodFlag, and any flag other than 1 or 2 does nothing.
 */
internal class DeliveryMethodResultHandler(private val fragment: FillFragment) : (Int, String, BaseCusDeliveryMethod) -> Unit {

    override fun invoke(code: Int, msg: String, result: BaseCusDeliveryMethod) {
        val deliveryMethods = result.delivery_method.delivery_methods
        when (fragment.deliveryMethodFlag) {
            1 -> {
                // Flag 1 with nothing chosen yet: a single option is applied directly along with
                // its note. Otherwise the user picks from a dialog.
                if (fragment.deliveryMethod == null) {
                    if (deliveryMethods.size == 1) {
                        fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.VISIBLE
                        fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.text = result.delivery_method.note
                        fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethods[0].message_text
                        fragment.deliveryMethod = deliveryMethods[0]
                        fragment.getPriceFee()
                        return
                    }
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.GONE
                    DeliveryMethodDialog(fragment._mActivity as Activity, null, deliveryMethods, DeliveryMethodPickerForFlag1(fragment))
                    return
                }
                // True when the current choice's code matches none of the returned methods.
                val isEmpty = deliveryMethods.none {
                    it.code == fragment.deliveryMethod?.code
                }
                // The selected method is no longer offered: fall back to the first one
                if (isEmpty) {
                    fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethods[0].message_text
                    fragment.deliveryMethod = deliveryMethods[0]
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.text = result.delivery_method.note
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.VISIBLE
                    fragment.getPriceFee()
                    return
                }
                // The current choice is still offered, so it is kept and the note is hidden,
                // without recalculating the price.
                fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.GONE
            }
            2 -> {
                // Flag 2 ignores any current choice: a single option is applied automatically, and
                // several open the dialog.
                if (deliveryMethods.size == 1) {
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.VISIBLE
                    fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.text = result.delivery_method.note
                    fragment.view?.findViewById<UserTabView>(R.id.delivery_method)!!.tvMiddle.text = deliveryMethods[0].message_text
                    fragment.deliveryMethod = deliveryMethods[0]
                    fragment.getPriceFee()
                    return
                }
                fragment.view?.findViewById<TextView>(R.id.tvHint_delivery)!!.visibility = View.GONE
                DeliveryMethodDialog(fragment._mActivity as Activity, null, deliveryMethods, DeliveryMethodPickerForFlag2(fragment))
            }
        }
    }
}
