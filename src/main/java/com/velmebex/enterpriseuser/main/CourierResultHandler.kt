/*
 * Reacts to a courier result by opening SuccessFragment in UserShellActivity and later calling the
 * fragment's submitSuccess. Nothing happens when data is null or the fragment's view lacks
 * submitOrder.
 */
package com.velmebex.enterpriseuser.main

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.velmebex.enterpriseuser.fill.SuccessFragment
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import org.jetbrains.anko.internals.AnkoInternals

class CourierResultHandler(private val fragment: BDeliveryFragment) : (Int, String, CourierData?) -> Unit {
    override fun invoke(statusCode: Int, message: String, data: CourierData?) {
        if (data != null) {
            // The submitOrder lookup doubles as a check that the fragment still has its layout
            // before anything is started.
            if (fragment.view?.findViewById<View>(R.id.submitOrder) != null) {
                val bundle = Bundle()
                // SuccessFragment receives the courier data and haveCourier = true inside the
                // "params" bundle.
                bundle.putSerializable("courier_data", data)
                bundle.putBoolean("haveCourier", true)
                AnkoInternals.internalStartActivity(
                    fragment.requireActivity(),
                    UserShellActivity::class.java,
                    arrayOf(
                        "fragment_class_name" to SuccessFragment::class.java.canonicalName,
                        "params" to bundle
                    )
                )
                // After 1000 ms the view is looked up again, because the fragment may have lost
                // its view while SuccessFragment opened; submitSuccess runs only if submitOrder
                // still exists.
                fragment.view?.findViewById<Button>(R.id.submitOrder)?.postDelayed({
                    if (fragment.view?.findViewById<Button>(R.id.submitOrder) != null) {
                        fragment.submitSuccess()
                    }
                }, 1000)
                // Set at once, before the delayed submitSuccess runs.
                fragment.defaultWareHouse = true
            }
        }
    }
}
