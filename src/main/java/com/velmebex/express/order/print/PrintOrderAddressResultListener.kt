package com.velmebex.express.order.print

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velmebex.common.CommonHelper
import com.velmebex.express.user.api.common.AddressData

/**
 * AddressResultListener's action 0: the address picker result for PrintOrderFragment.
 */
class PrintOrderAddressResultListener(private val fragment: PrintOrderFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            var addressData: AddressData? = null
            val intent = activityResult.data
            if (intent != null) {
                // `as?` leaves addressData null when the extra is missing or not an
                // AddressData, so nothing is replaced.
                addressData = (intent.getSerializableExtra("address_data") as? AddressData)
            }
            if (addressData != null) {
                // An address equal field by field to the selected one is left as it is
                var isEquals = false
                val selectedAddress = fragment.selectedAddress
                if (selectedAddress != null) {
                    try {
                        isEquals = true
                        // Fields are compared pairwise with equals(); the first differing
                        // field ends the loop. With no current address, the new one is
                        // always taken.
                        for ((index, filed) in AddressData::class.java.declaredFields.withIndex()) {
                            filed.setAccessible(true)
                            AddressData::class.java.declaredFields[index].setAccessible(true)
                            if (filed.get(addressData) != AddressData::class.java.declaredFields[index].get(selectedAddress)) {
                                isEquals = false
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // Any reflection failure counts as "different", so the new address
                        // replaces the old one.
                        isEquals = false
                    }
                }
                if (!isEquals) {
                    fragment.selectedAddress = addressData
                    // The third line is built from detail address, a line break, province,
                    // two spaces, city, then district and postal code, each after one
                    // space.
                    fragment.binding.contactsView.setContactInfo(addressData.name, addressData.phone, "${CommonHelper.concatStrings(addressData.detail_address,"\n",addressData.province_name,"  ",addressData.city_name)} ${addressData.district_name}${" "  + addressData.postal_code}")
                    val address = fragment.selectedAddress
                    if (address != null) {
                        address.province_code
                        address.city_code
                        address.district_code
                        address.postal_code
                    }
                }
            }
            // Runs on every RESULT_OK, even when no address came back.
            fragment.updateSubmitEnabled()
        }
    }
}
