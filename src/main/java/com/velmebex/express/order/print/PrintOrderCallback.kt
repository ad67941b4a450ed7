/*
 * Acts as the Bluetooth printer listener, activity-result callback and freight result callback for
 * one print-order fragment, writing results into the fragment's print order data, bindings and
 * printer fields. The mode given at construction decides which onActivityResult branch runs.
 * Printer selection and activity results start coroutines on the fragment's lifecycleScope that
 * call back into the fragment, while a disconnect asks the fragment to connect again.
 */
package com.velmebex.express.order.print

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.component.formatCentsInt
import config.ConfigManager
import com.velmebex.common.upcountry.UpcountryReqData
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.freight.FreightResultCallback
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.printer.receiver.BluetoothPrinter
import com.velmebex.express.printer.receiver.BluetoothPrinterListener
import com.velmebex.express.user.api.common.AddressData

class PrintOrderCallback(
    private val fragment: BasePrintOrderFragment,
    private val mode: Int
) : BluetoothPrinterListener, ActivityResultCallback<ActivityResult>, FreightResultCallback {

    /**
     * A disconnect reconnects at once, and no retry count is kept here.
     */
    override fun onDisconnected() {
        fragment.connectPrinter()
    }

    override fun onResult(
        expressCategory: Int?,
        insureAmount: Int?,
        declareValue: Int?,
        articleDesc: String?,
        checked: Boolean,
    ) {
        // A null or zero insurance amount counts as uninsured. Fields are reset only when
        // ConfigManager.isEnabled() is false; otherwise the earlier insurance values stay as they
        // were.
        if (null == insureAmount || insureAmount == 0) {
            if (!ConfigManager.isEnabled()) {
                fragment.printOrderData.insured = false
                fragment.printOrderData.insure_declare_value = declareValue?.toLong()
                // This stores null or 0 depending on which of the two values arrived.
                fragment.printOrderData.insure_amount = insureAmount?.toLong()
                fragment.printOrderData.otherArticleDesc = null
                fragment.printOrderData.insure_express_category = expressCategory
                fragment.binding.servicesLayout.declaredValueBox = 0L
                fragment.binding.servicesLayout.insuranceValueBox = 0
                fragment.binding.servicesLayout.check = false
                fragment.binding.servicesLayout.amount = ""
            }
        } else {
            fragment.visibilitySwitch
            // Only express categories 2 and 4 store the article description; for other categories
            // otherArticleDesc keeps whatever it held before.
            if (listOf(2, 4).contains(expressCategory)) {
                fragment.printOrderData.otherArticleDesc = articleDesc
            }
            fragment.printOrderData.insured = true
            fragment.printOrderData.insure_declare_value = declareValue?.toLong()
            // insureAmount is smart-cast to non-null in this branch, so no safe call is needed.
            fragment.printOrderData.insure_amount = insureAmount.toLong()
            fragment.printOrderData.insure_express_category = expressCategory
            fragment.binding.servicesLayout.declaredValueBox = declareValue?.toLong() ?: null
            fragment.binding.servicesLayout.insuranceValueBox = insureAmount
            fragment.binding.servicesLayout.check = true
            // The freight picker is closed only when a positive insurance amount arrives.
            fragment.freightPicker?.dismiss()
            // A null declared value is formatted as 0. For example, insureAmount 1500 and
            // declareValue null pass 1500 and 0 to formatCentsInt.
            fragment.binding.servicesLayout.showAmountWithUnit(
                insureAmount.formatCentsInt(),
                (declareValue ?: 0).formatCentsInt()
            )
        }
    }

    override fun onPrinterSelected(printer: BluetoothPrinter) {
        val preference: BluetoothPrinter? =
            ConfigManager.get(BluetoothPrinter::class.java, "key_printer_info")
        // With no saved key_printer_info preference, a selected printer is ignored.
        if (null == preference) return

        // The printer is accepted only when both its name and its address match the saved
        // preference.
        if (preference.name == printer.name &&
            preference.address == printer.address
        ) {
            // The duplicate check compares names only, so any listed device with the same name
            // stops the preference from being added.
            if (fragment.bluetoothDeviceList.value.any { it.name == printer.name }) return
            // The saved preference object is stored, not the printer passed in.
            fragment.bluetoothDeviceList.value.add(preference)
            fragment.bluetoothPrinter = preference
            // findDeviceCallbackTwo waits until the fragment's lifecycle is at least CREATED.
            fragment.lifecycleScope.launchWhenCreated {
                fragment.findDeviceCallbackTwo()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (this.mode) {
            1 -> {
                // Results that are not OK are ignored, so bluetoothPrinter keeps its earlier
                // value.
                if (result.resultCode != Activity.RESULT_OK) return
                fragment.bluetoothPrinter = result.data?.getParcelableExtra("device")
                fragment.bluetoothPrinter?.let {
                    // A printer with a null or empty name stays in bluetoothPrinter, but no
                    // connection is attempted; this return leaves onActivityResult from inside
                    // let.
                    if (it.name.isNullOrEmpty()) return
                    fragment.lifecycleScope.launchWhenCreated {
                        fragment.printerConnectCallback()
                    }
                }
            }

            2 -> {
                if (result.resultCode != Activity.RESULT_OK) return
                // The list is emptied before discovery starts, so the search callback sees only
                // newly found devices.
                fragment.bluetoothDeviceList.value.clear()
                BluetoothAdapter.getDefaultAdapter().startDiscovery()
                fragment.lifecycleScope.launchWhenStarted {
                    fragment.searchPrinterCallback()
                }
            }

            // Mode 4 hands over every result, including ones that are not OK, to
            // ReceiverAddressResultCallback.
            4 -> ReceiverAddressResultCallback(fragment).onActivityResult(result)

            else -> {
                if (result.resultCode != Activity.RESULT_OK) return
                // Without result data the method returns. A missing extra reads as false and
                // clears the COD field.
                val codEnabled = result.data?.getBooleanExtra("cod_enable", false) ?: return
                if (codEnabled) {
                    val userData = fragment.userCacheService.commonUser()
                    // saveUser runs whenever a cached user exists, even when its profile is null
                    // and no flag was set.
                    userData?.let {
                        userData.profile?.cod_enabled = true
                        fragment.userCacheService.saveUser(userData)
                    }
                } else {
                    fragment.binding.codEdit.setText("")
                }
            }
        }
    }
}
