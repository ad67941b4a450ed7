package com.velmebex.express.order.print

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velmebex.common.CommonHelper
import com.velmebex.express.user.api.common.AddressData

/**
 * Handles the address picker result; action 0 targets PrintOrderFragment, any other value targets
 * CPrintOrderFragment.
 */
class AddressResultListener(private val printOrderFragment: BasePrintOrderFragment, private val action: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        when (action) {
            0 -> {
                // The cast throws ClassCastException if action 0 is paired with any other fragment
                // type.
                val fragment = printOrderFragment as PrintOrderFragment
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
            else ->{
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    var addressData: AddressData? = null
                    val intent = activityResult.data
                    if (intent != null) {
                        addressData = intent.getSerializableExtra("address_data") as? AddressData
                    }
                    if (addressData != null) {
                        // Any non-zero action must be paired with a CPrintOrderFragment, or this
                        // cast throws.
                        val cFragment = printOrderFragment as CPrintOrderFragment
                        val oldAddress: AddressData? = cFragment.addressData
                        // An address equal field by field to the current one is left as it is
                        var isEquals = false
                        if (oldAddress != null) {
                            try {
                                isEquals = true
                                for ((index, filed) in AddressData::class.java.declaredFields.withIndex()) {
                                    filed.setAccessible(true)
                                    AddressData::class.java.declaredFields[index].setAccessible(true)
                                    if (filed.get(addressData) != AddressData::class.java.declaredFields[index].get(oldAddress)) {
                                        isEquals = false
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                isEquals = false
                            }
                        }
                        if (!isEquals) {
                            cFragment.addressData = addressData
                            cFragment.binding.contactsView.setContactInfo(addressData.name, addressData.phone, "${CommonHelper.concatStrings(addressData.detail_address,"\n",addressData.province_name,"  ",addressData.city_name)} ${addressData.district_name}${" "  + addressData.postal_code}")
                            addressData.province_code
                            addressData.city_code
                            addressData.district_code
                            addressData.postal_code
                        }
                        // Unlike action 0, this refresh happens only when an address was returned.
                        cFragment.updateSubmitEnabled()
                    }
                }
            }
        }
    }
}
