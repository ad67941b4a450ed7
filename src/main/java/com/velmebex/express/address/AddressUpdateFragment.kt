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

/**
 * Edit form for an existing address, prefilled from the "address_data" argument.
 */
@AndroidEntryPoint
class AddressUpdateFragment : AddressSupplierHiltFragmentBase {

    /**
     * buildRequestBody reads addressData.id, so submitting without an "address_data" argument
     * throws UninitializedPropertyAccessException.
     */
    lateinit var addressData: AddressData

    constructor() {
    }

    override fun onViewPrepared(view: View, bundle: Bundle?) {
        super.onViewPrepared(view, bundle)
        val arguments = arguments
        if (arguments != null) {
            val serializable = arguments.getSerializable("address_data")
            if (serializable != null) {
                val addressData = serializable as AddressData
                this.addressData = addressData
                (this.binding.i as ClearImageEditText).setText(addressData.name)
                (this.binding.j as ClearImageEditText).setText(addressData.phone)
                this.binding.e.setText(addressData.detail_address)
                // The region is shown as province, city and district joined by single spaces.
                this.binding.f.getTvName().setText("${addressData.province_name} ${addressData.city_name} ${addressData.district_name}")
                this.binding.f.getTvName().setTextColor(resources.getColor(R.color.color_3130))
                (this.binding.m as UserTabView).setSelected(addressData.dst_default)
                (this.binding.l as UserTabView).setSelected(addressData.src_default)
                (this.binding.n as UserTabView).setSelected(true)
            }
        }
        // 0 is View.VISIBLE, which exposes the delete action in the title bar.
        this.binding.d.getTvRight().setVisibility(0)
        this.binding.d.getTvRight().setText(getString(R.string.delete))
        ViewClickUtils.setOnClick(this.binding.d.getTvRight(), { _ -> this@AddressUpdateFragment.deleteAddress(this@AddressUpdateFragment) })
    }

    override fun confirmButtonClick(addressData: AddressRequestBody) {
        val showProgress = requireActivity().indeterminateProgressDialog("", null)
        // Touching outside the progress dialog does not close it while the update runs.
        showProgress.setCanceledOnTouchOutside(false)
        lifecycleScope.launchWhenCreated { updateAddress(addressData, showProgress, this@AddressUpdateFragment) }
    }

    /**
     * If j has text, phone1 is j and phone2 is h only when h is also filled. Otherwise phone1 is h
     * and phone2 is null. For example, j empty and h "0812345678" give phone1 "0812345678" and
     * phone2 null.
     */
    override fun buildRequestBody(): AddressRequestBody {
        val tvPhone1: String;
        val tvPhone2: String?;
        if (!TextUtils.isEmpty((this.binding.j as ClearImageEditText).text?.trim())) {
            tvPhone1 = (this.binding.j as ClearImageEditText).text.toString()
        } else {
            tvPhone1 = (this.binding.h as ClearImageEditText).text?.trim()?.toString() ?: ""
        }
        if (!TextUtils.isEmpty((this.binding.j as ClearImageEditText).text?.trim()) && !TextUtils.isEmpty((this.binding.h as ClearImageEditText).text?.trim())) {
            tvPhone2 = (this.binding.h as ClearImageEditText).text?.trim().toString()
        } else {
            tvPhone2 = null
        }
        // The !! calls throw if addressTableItem is null. The listener checks this before calling
        // here.
        return AddressRequestBody(
            (this.binding.i as ClearImageEditText).text.toString(),
            tvPhone1,
            tvPhone2,
            this.addressTableItem!!.province_code, this.addressTableItem!!.city_code,
            this.binding.e.text.toString(),
            (this.binding.m as UserTabView).isSelected(),
            (this.binding.l as UserTabView).isSelected(),
            this.addressTableItem!!.district_code,
            (this.binding.k as UserTabView).getTvName().text.toString(),
            this.addressType,
            addressData.id,
            this.addressTableItem!!.country_code
        )
    }
}
