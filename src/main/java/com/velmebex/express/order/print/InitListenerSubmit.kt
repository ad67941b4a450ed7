/*
 * Validates the print-order form on submit and, once every check passes, either asks the user to
 * turn on location or starts the print flow. The checks run in order, and the first failure shows
 * a toast and returns, so no later check runs. Input that passes may also clear
 * order_item_info_list and report an analytics event before the location check.
 */
package com.velmebex.express.order.print

import com.velmebex.express.log.AnalysisUtil
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.velmebex.core.app.ExpressApplication
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.support.v4.toast

internal class InitListenerSubmit(
    private val fragment: BasePrintOrderFragment,
) : Function1<TextView, Unit> {
    override fun invoke(invoke: TextView) {
        // The receiver name, phone and address must each be non-blank after trimming. A null text
        // counts as empty.
        if (TextUtils.isEmpty(fragment.binding.receiverNameInput.text?.trim())) {
            fragment.toast(
                R.string.please_input_get_name
            )
            return
        }
        if (TextUtils.isEmpty(fragment.binding.phoneInput.text?.trim())) {
            fragment.toast(
                R.string.please_input_get_name
            )
            return
        }
        if (TextUtils.isEmpty(fragment.binding.addressInput.text?.trim())) {
            fragment.toast(
                R.string.please_input_get_name
            )
            return
        }
        // Typed address text is not enough on its own, because an address item must also be
        // selected.
        if (fragment.selectedAddressItem == null) {
            fragment.toast(R.string.please_input_get_name)
            return
        }
        // A sender contact must be chosen before a service price is checked.
        if (fragment.binding.contacts.mContactName.text.isNullOrEmpty()) {
            fragment.toast(R.string.add_deliver_first)
            return
        }
        if (fragment.printOrderData.settlement_type == null) {
            fragment.toast(
                R.string.please_select_service_price
            )
            return
        }
        //Merchandise information verification
        if (fragment.visibilitySwitch && !CommonHelper.isTextEmpty(fragment.binding.codAmount)) {
            if (fragment.printOrderData.order_item_info_list.isNullOrEmpty()) {
                fragment.toast(fragment.getString(R.string.please_input_item_detail))
                return
            }

        }
        // When the switch is on and no COD amount is entered, the item details are set to null.
        if (fragment.visibilitySwitch && CommonHelper.isTextEmpty(fragment.binding.codAmount)) {
            fragment.printOrderData.order_item_info_list = null
        }

        //Point tracking data
        if (fragment.visibilitySwitch) {
            // The event is reported only when addressFlag is non-null, and it carries that value.
            fragment.addressFlag?.let {
                val bundle = Bundle()
                bundle.putInt("administrative_division_from", it)
                AnalysisUtil.report("recipient_addr_new_app_flashtoy", bundle)
            }
        }
        // appContext is force-unwrapped, so a null application context throws here.
        val context: Context = ExpressApplication.appContext!!
        val locationManager = (context.getSystemService(Context.LOCATION_SERVICE)) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // Printing starts only when the GPS or network location provider is enabled. With both
        // off, an alert offers to open location settings, and printing does not start from this
        // call.
        if (!gps && !network) {
            //Prompt Location
            val context = fragment.getString(R.string.location_is_required_tip)
            fragment.requireActivity().alert(
                context,
                null,
                LocationSettingsPrompt(fragment)).show()
        }else{
            PrintPermissions.prePrintReceipt(fragment)
        }
    }
}
