/*
 * Shows a centered, non-cancelable dialog that offers three optional protection services as
 * selectable tabs and reports the chosen ones back. The two show flags are read only in
 * onViewCreated, so they must be set before the dialog's view is created. The purchase button
 * passes the tabs' selected states to promotionListener and closes the dialog, while cancel just
 * closes it.
 */
package com.velmebex.express.placeorder.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velmebex.express.R
import com.velmebex.utils.click
import com.velmebex.widget.services.ServicesTabLayout

class PromotionDialog: DialogFragment() {
    var showServiceInsured = false
    var showOpdInsurance = false
    /**
     * The arguments are the selected states of d_serviceInsured, d_freightInsurance and
     * d_opdInsurance, in that order. Nothing is called if the listener is null or if cancel is
     * pressed.
     */
    var promotionListener: ((Boolean, Boolean, Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_new_promition, null)
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            window?.let {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                val lp = window?.attributes
                lp?.gravity = Gravity.CENTER
                window?.attributes = lp
                // Back presses and outside touches do not close the dialog, so the user closes it
                // through the two buttons.
                this@PromotionDialog.setCancelable(false)
                this.setCanceledOnTouchOutside(false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.dialog_promotion_cancel).click { dismiss() }

        view.findViewById<View>(R.id.dialog_promotion_purchase).click {
            promotionListener?.invoke(
                view.findViewById<ServicesTabLayout>(R.id.d_serviceInsured).isSelected,
                view.findViewById<ServicesTabLayout>(R.id.d_freightInsurance).isSelected,
                view.findViewById<ServicesTabLayout>(R.id.d_opdInsurance).isSelected
            )
            dismiss()
        }

        // For each tab, the first two callbacks set its selected flag to true and false, which is
        // the state the purchase button reads; the third callback does nothing.
        view.findViewById<ServicesTabLayout>(R.id.d_serviceInsured)
            .bindAgreement(
                { view.findViewById<ServicesTabLayout>(R.id.d_serviceInsured).isSelected = true },
                { view.findViewById<ServicesTabLayout>(R.id.d_serviceInsured).isSelected = false },
                {})

        view.findViewById<ServicesTabLayout>(R.id.d_freightInsurance)
            .bindAgreement(
                { view.findViewById<ServicesTabLayout>(R.id.d_freightInsurance).isSelected = true },
                { view.findViewById<ServicesTabLayout>(R.id.d_freightInsurance).isSelected = false },
                {})

        view.findViewById<ServicesTabLayout>(R.id.d_opdInsurance)
            .bindAgreement(
                { view.findViewById<ServicesTabLayout>(R.id.d_opdInsurance).isSelected = true },
                { view.findViewById<ServicesTabLayout>(R.id.d_opdInsurance).isSelected = false },
                {})

        // These lines only make views visible. When a flag is false, the view keeps the visibility
        // set in the layout, and the freight insurance tab is not changed here.
        if (showServiceInsured) {
            view.findViewById<ServicesTabLayout>(R.id.d_serviceInsured).visibility = View.VISIBLE
            view.findViewById<View>(R.id.service_view_1).visibility = View.VISIBLE
        }

        if (showOpdInsurance) {
            view.findViewById<ServicesTabLayout>(R.id.d_opdInsurance).visibility = View.VISIBLE
        }


    }
}
