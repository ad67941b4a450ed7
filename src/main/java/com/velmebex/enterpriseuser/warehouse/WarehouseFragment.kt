/*
 * Holds the create-warehouse form and serves as the base for the edit and detail screens. During
 * view setup it fills the form from an optional "address_data" argument and wires the back button,
 * the save action and the area selector to WarehouseClickListener. A picked area returns through
 * onActivityResult with code 281, which stores it in selectedAddress and displays it. Saving shows
 * a modal progress dialog, which also blocks repeat saves while it is visible, then runs the
 * request in a lifecycle coroutine.
 */
package com.velmebex.enterpriseuser.warehouse

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentWarehourseBinding
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.core.fragment.BaseFragment
import org.jetbrains.anko.indeterminateProgressDialog
open class WarehouseFragment : BaseFragment() {
    lateinit var binding: FragmentWarehourseBinding
    /**
     * Empty for a new warehouse; set to the passed address data's id when editing.
     */
    var warehouseId: String = ""
    /**
     * Null until an area is picked or prefilled; WarehouseClickListener refuses to save while it
     * is null.
     */
    var selectedAddress: AddressTableItem? = null
    var progressDialog: ProgressDialog? = null

    override fun getLayoutView(): View? {
        // The layout is inflated without a parent; bind fails fast, naming a missing view's id.
        val inflate = layoutInflater.inflate(R.layout.fragment_warehourse, null, false)
        binding = FragmentWarehourseBinding.bind(inflate)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 281 is the request code matched for the area picker's result; any other code only
            // reaches super.
            281 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val addressItem = data?.getSerializableExtra("address_item_key") as? AddressTableItem
                    if (null != addressItem) {
                        selectedAddress = addressItem
                        // Shows local names on one line as district, city, province. When an
                        // English province name exists, a second line adds the English names in
                        // the same order.
                        binding.addressZoneSelector.tvName.text = if (addressItem.province_en_name.isNullOrEmpty()) "${addressItem.district_name} ${addressItem.city_name} ${addressItem.province_name}"
                        else "${addressItem.district_name} ${addressItem.city_name} ${addressItem.province_name}\n${addressItem.district_en_name} ${addressItem.city_en_name} ${addressItem.province_en_name}"
                        binding.districtCodeSelector.tvName.text = addressItem.postal_code
                        binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        binding.titleBar.back.setOnClickListener(WarehouseClickListener(this, 1))
        if (null != arguments) {
            val title = (arguments?.getString("title", null))
            if (title != null) {
                binding.titleBar.tvTitle.text = title
            }
        }

        // The argument must be a WarehouseAddressData, or the cast throws.
        arguments?.getSerializable("address_data")?.apply {
            val addressData = this as WarehouseAddressData
            binding.addressId.setText(addressData.warehouse_no)
            binding.warehouseName.setText(addressData.name)
            binding.nameInput.setText(addressData.src_name)
            binding.numberInput.setText(addressData.phone)
            warehouseId = addressData.id
            binding.addressZoneSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
            // Lists province, city, district (blank when null) and postal code, which is the
            // reverse order of the picker's text above.
            binding.addressZoneSelector.tvName.text =
                "${addressData.province_name} ${addressData.city_name} ${addressData.district_name
                    ?: ""} ${addressData.postal_code}"
            binding.districtCodeSelector.tvName.setTextColor(resources.getColor(R.color.color_3130))
            binding.districtCodeSelector.tvName.text = addressData.postal_code.toString()
            binding.addressInput.setText(addressData.detail_address)
            // Rebuilds a picker item from the saved address so validation passes without picking
            // again. The country name fills the first two fields, and missing district values
            // become empty strings.
            selectedAddress = AddressTableItem(
                addressData.country_name,
                addressData.country_name,
                addressData.province_name,
                addressData.province_code,
                addressData.city_name,
                addressData.city_code,
                addressData.district_name ?: "",
                addressData.district_code ?: "",
                addressData.postal_code
            )

        }
        if (arguments?.getString("title") != null)
            binding.titleBar.tvTitle.text = arguments?.getString("title")
        binding.titleBar.tvRight.setOnClickListener(WarehouseClickListener(this, 2))
        binding.addressZoneSelector.setOnClickListener(WarehouseClickListener(this, 0))

    }

    open fun saveWarehouse() {
        hideSoftInput()
        // Returns while an earlier save's dialog is still showing, so a double tap sends one
        // request.
        if (null != progressDialog && progressDialog!!.isShowing) {
            return
        }
        progressDialog = requireActivity().indeterminateProgressDialog("", null)
        progressDialog!!.setCanceledOnTouchOutside(false)
        lifecycleScope.launchWhenCreated {
            saveWarehouseRequest(this@WarehouseFragment)

        }
    }

    companion object {
        /**
         * Pops this fragment when preFragment is set; otherwise it finishes the host activity.
         */
        fun closeFragment(host: WarehouseFragment) {
            if (null != host.preFragment) {
                host.pop()
                return
            }

            host._mActivity.finish()
        }
    }

}
