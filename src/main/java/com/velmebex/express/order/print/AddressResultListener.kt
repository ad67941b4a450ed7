/*
 * Receives the result of an address-picking activity and, on RESULT_OK with an AddressData under
 * "address_data", compares it field by field with the address the fragment already holds. The
 * fragment is treated as a CPrintOrderFragment. A differing address replaces the stored one and
 * refreshes the delivery contact view. The submit state is recomputed for every non-null returned
 * address, whether it changed or not, and every action value takes the same branch.
 */
package com.velmebex.express.order.print

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.velmebex.common.CommonHelper
import com.velmebex.express.user.api.common.AddressData

/**
 * Handles the address picker result for CPrintOrderFragment (PrintOrderFragment's kind is
 * PrintOrderAddressResultListener).
 */
class AddressResultListener(private val printOrderFragment: BasePrintOrderFragment, private val action: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        when (action) {
            else ->{
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    var addressData: AddressData? = null
                    val intent = activityResult.data
                    if (intent != null) {
                        // as? yields null when the extra is missing or of another type, and then
                        // nothing below runs.
                        addressData = intent.getSerializableExtra("address_data") as? AddressData
                    }
                    if (addressData != null) {
                        // The fragment passed in must be a CPrintOrderFragment, or this cast
                        // throws.
                        val cFragment = printOrderFragment as CPrintOrderFragment
                        val oldAddress: AddressData? = cFragment.addressData
                        // An address equal field by field to the current one is left as it is
                        var isEquals = false
                        if (oldAddress != null) {
                            try {
                                // Starts as true and is cleared on the first differing field; with
                                // no old address it stays false, so the new address is always
                                // applied.
                                isEquals = true
                                for ((index, filed) in AddressData::class.java.declaredFields.withIndex()) {
                                    filed.setAccessible(true)
                                    AddressData::class.java.declaredFields[index].setAccessible(true)
                                    // The same index selects the same declared field on both
                                    // objects, and the values are compared with equals.
                                    if (filed.get(addressData) != AddressData::class.java.declaredFields[index].get(oldAddress)) {
                                        isEquals = false
                                        break
                                    }
                                }
                            } catch (e: Exception) {
                                // Any reflection failure counts as a change, so the new address is
                                // applied.
                                isEquals = false
                            }
                        }
                        if (!isEquals) {
                            cFragment.addressData = addressData
                            // The detail address, province and city are joined by
                            // CommonHelper.concatStrings, then a space, the district, another
                            // space and the postal code.
                            cFragment.binding.deliveryContactView.setContactInfo(addressData.name, addressData.phone, "${CommonHelper.concatStrings(addressData.detail_address,"\n",addressData.province_name,"  ",addressData.city_name)} ${addressData.district_name}${" "  + addressData.postal_code}")
                            addressData.province_code
                            addressData.city_code
                            addressData.district_code
                            addressData.postal_code
                        }
                        // Runs even when the address was equal, so a first valid pick can enable
                        // submitting.
                        cFragment.updateSubmitEnabled()
                    }
                }
            }
        }
    }
}
