/*
 * Collects the receiver form into an AddressRequestBody when the save button, through
 * ReceiverAddressFormClickListener, calls submit. If the n tab is selected, the body is saved with
 * confirmButtonClick. Otherwise it goes to finishWithAddress, which may first report an analytics
 * event.
 */
package com.velmebex.express.address

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.log.AnalysisUtil

@AndroidEntryPoint
class ReceiverAddressFormFragment : BaseHiltAddressFragment() {

    /**
     * Stays null until submit builds it, and is replaced on each submit.
     */
    var requestBody: AddressRequestBody? = null
    override fun onViewPrepared(view: View, savedInstance: Bundle?) {
        (binding.d.getTvTitle()).text = this.resources.getString(R.string.receiverInfo)
        super.onViewPrepared(view, savedInstance)
        (binding.n as UserTabView).visibility=View.VISIBLE
        (binding.n as UserTabView).isSelected=false
        (binding.l as UserTabView).visibility=View.GONE
        (binding.m as UserTabView).visibility=View.VISIBLE
        binding.c.visibility=View.VISIBLE
        (binding.o as Button).setOnClickListener(ReceiverAddressFormClickListener(this))
    }


    // Builds the request from the form; saves it when the save tab is selected, otherwise hands it back
    fun submit() {
        // True when the j input has non-blank text after trimming.
        val phoneNoZero = !(binding.j as ClearImageEditText).text?.trim().isNullOrEmpty()

        // Without a first number the second one is used as the main phone
        val phone = if (phoneNoZero) {
            "${(binding.j as ClearImageEditText).text?.trim()}"
        } else {
            "${(binding.h as ClearImageEditText).text?.trim() ?: ""}"
        }

        // A second phone is kept only when both inputs hold text: an empty j and an h of "0812"
        // give a phone of "0812" and a phone2 of null.
        val phone2 = if (phoneNoZero && !(binding.h as ClearImageEditText).text?.trim().isNullOrEmpty()) {
            "${(binding.h as ClearImageEditText).text?.trim()}"
        } else {
            null
        }

        val name = (binding.i as ClearImageEditText).text?.trim()?.toString() ?: ""
        // selectedAddress must be set before submit, or the !! throws a NullPointerException.
        val provinceCode = this.selectedAddress!!.province_code
        val cityCode = this.selectedAddress!!.city_code
        val detailAddress = binding.e.text?.trim()?.toString()?:""
        val isDstDefault = (binding.m as UserTabView).isSelected
        val isSrcDefault = (binding.l as UserTabView).isSelected
        val districtCode = this.selectedAddress!!.district_code
        val postalCode = "${(binding.k as UserTabView).tvName.text}"
        // A missing country code falls back to TH, as in the list's default toggles.
        val country_code = this.selectedAddress?.country_code ?: "TH"
        // addressType comes from the base fragment, and the id slot is left null.
        requestBody = AddressRequestBody(
            name, phone, phone2, provinceCode, cityCode, detailAddress,
            isDstDefault, isSrcDefault, districtCode, postalCode, this.addressType, null,country_code
        )

        if ((binding.n as UserTabView).isSelected) {
            this.confirmButtonClick(requestBody!!)
        } else {
            this.finishWithAddress(requestBody!!)
        }
    }

    override fun finishWithAddress(address: AddressRequestBody) {
        // The analytics event is sent only when administrativeDivision is set, and the address is
        // passed to the base class either way.
        val division = administrativeDivision
        if (division != null) {
            val bundle = Bundle()
            bundle.putInt("administrative_division_from", division)
            AnalysisUtil.report("recipient_addr_new_app", bundle)
        }
        super.finishWithAddress(address)
    }
}
