package com.velmebex.express.order.print

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velmebex.common.upcountry.UpcountryReqData
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.printer.log.ReportIdCache
import com.velmebex.express.user.api.common.AddressData

/**
 * PrintOrderCallback's mode 4: the receiver picked from the address book fills the receiver's
 * name, mobile, address and zone, and checks whether the zone is upcountry.
 */
class ReceiverAddressResultCallback(private val fragment: BasePrintOrderFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val addressData =
            result.data?.getSerializableExtra("address_data") as? AddressData ?: return
        var token: String?
        if (ReportIdCache.report_id != null) {
            token = ReportIdCache.report_id
            fragment.reportId = token
            ReportIdCache.report_id = null
        } else {
            fragment.reportId = null
        }
        fragment.binding.receiverName.setText(addressData.name)
        fragment.binding.receiverName.isSelected = false
        fragment.binding.receiverMobile.setText(addressData.phone)
        fragment.binding.receiverMobile.isSelected = false
        fragment.binding.receiverAddress.setText(addressData.detail_address)
        fragment.binding.receiverAddress.isSelected = false
        fragment.addressTableItem = AddressTableItem(
            "",
            addressData.country_code,
            addressData.province_name,
            addressData.province_code,
            addressData.city_name,
            addressData.city_code,
            addressData.district_name,
            addressData.district_code,
            addressData.postal_code
        )
        fragment.binding.addressZoneSelector.tvName.text =
            "${addressData.district_name} ${addressData.city_name} ${addressData.province_name}" + (
                " ${addressData.postal_code}"
            )
        fragment.binding.addressZoneSelector.tvName.setTextColor(fragment.resources.getColor(R.color.color_3130))
        // The upcountry check is keyed by city code, district code and postal code of the
        // picked address.
        fragment.upcountryViewModel.isUpcountry(
            UpcountryReqData(
                addressData.city_code,
                addressData.district_code,
                addressData.postal_code
            )
        )
        fragment.binding.addressZoneSelector.isSelected = false
        // Run after all fields are filled so the submit state sees the new values.
        fragment.updateSubmitEnabled()
        fragment.binding.islandsTips.visibility = View.GONE
    }
}
