/*
 * Edit screen for an existing address, built on AddressSupplierHiltFragmentBase. onViewPrepared
 * fills the form from the AddressData passed as "address_data", selects saveToAddrBook and adds a
 * delete action to the title bar. On submit, confirmButtonClick shows a progress dialog and runs
 * updateAddress in the lifecycle scope. buildRequestBody assembles the body, including the stored
 * address id.
 */
package com.velmebex.express.address

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.express.R
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.user.api.common.AddressData
import com.velmebex.utils.ViewClickUtils
import com.velmebex.widget.input.ClearImageEditText
import com.velmebex.widget.tabview.UserTabView
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.indeterminateProgressDialog

@AndroidEntryPoint
class AddressUpdateFragment : AddressSupplierHiltFragmentBase {

    /**
     * Set only when the "address_data" argument is present. buildRequestBody reads addressData.id,
     * so submitting without it throws UninitializedPropertyAccessException.
     */
    lateinit var addressData: AddressData

    constructor() {
    }

    override fun onViewPrepared(view: View?, bundle: Bundle?) {
        super.onViewPrepared(view, bundle)
        val arguments = arguments
        if (arguments != null) {
            val serializable = arguments.getSerializable("address_data")
            if (serializable != null) {
                // Throws ClassCastException if a different Serializable type is stored under that
                // key.
                val addressData = serializable as AddressData
                this.addressData = addressData
                this.binding.nameInput.setText(addressData.name)
                // Only phone is filled in here; cellOtherInput is left as it is.
                this.binding.numberInput.setText(addressData.phone)
                this.binding.addressInput.setText(addressData.detail_address)
                // Only the zone label is filled; selectedAddress is not assigned in this method.
                this.binding.addressZoneSelector.tvName.setText("${addressData.province_name} ${addressData.city_name} ${addressData.district_name}")
                this.binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                this.binding.saveAsDefaultReceiver.setSelected(addressData.dst_default)
                this.binding.saveAsDefaultDeliver.setSelected(addressData.src_default)
                // Being on, it sends a submit through confirmButtonClick and so into
                // updateAddress. The listener keeps it on while either default toggle is selected.
                this.binding.saveToAddrBook.setSelected(true)
            }
        }
        // Shows the delete action in the title bar.
        this.binding.titleBar.tvRight.setVisibility(View.VISIBLE)
        this.binding.titleBar.tvRight.setText(getString(R.string.delete))
        ViewClickUtils.setOnClick(this.binding.titleBar.tvRight) { _ -> deleteAddress(this@AddressUpdateFragment) }
    }

    override fun confirmButtonClick(addressData: AddressRequestBody) {
        val showProgress = requireActivity().indeterminateProgressDialog("", null)
        // Touches outside the dialog do not dismiss it while the update runs.
        showProgress.setCanceledOnTouchOutside(false)
        lifecycleScope.launchWhenCreated { updateAddress(addressData, showProgress, this@AddressUpdateFragment) }
    }

    /**
     * If the number has text, phone1 is it and phone2 is the other number only when that is also
     * filled. Otherwise phone1 is the other number and phone2 is null. For example, number empty
     * and other "0812345678" give phone1 "0812345678" and phone2 null.
     */
    override fun buildRequestBody(): AddressRequestBody {
        val tvPhone1: String;
        val tvPhone2: String?;
        if (!TextUtils.isEmpty(this.binding.numberInput.text?.trim())) {
            tvPhone1 = this.binding.numberInput.text.toString()
        } else {
            tvPhone1 = this.binding.cellOtherInput.text?.trim()?.toString() ?: ""
        }
        if (!TextUtils.isEmpty(this.binding.numberInput.text?.trim()) && !TextUtils.isEmpty(this.binding.cellOtherInput.text?.trim())) {
            tvPhone2 = this.binding.cellOtherInput.text?.trim().toString()
        } else {
            tvPhone2 = null
        }
        // The !! calls throw if selectedAddress is null. The listener checks this before calling
        // here.
        return AddressRequestBody(
            this.binding.nameInput.text.toString(),
            tvPhone1,
            tvPhone2,
            this.selectedAddress!!.province_code, this.selectedAddress!!.city_code,
            this.binding.addressInput.text.toString(),
            this.binding.saveAsDefaultReceiver.isSelected(),
            this.binding.saveAsDefaultDeliver.isSelected(),
            this.selectedAddress!!.district_code,
            this.binding.districtCodeSelector.tvName.text.toString(),
            this.addressType,
            addressData.id,
            this.selectedAddress!!.country_code
        )
    }
}
