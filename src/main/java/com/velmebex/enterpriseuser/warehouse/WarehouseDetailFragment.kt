/*
 * Read-only view of one warehouse: it reuses the editable form, which the base class fills from
 * the arguments, then hides the save action and disables the inputs.
 */
package com.velmebex.enterpriseuser.warehouse

import android.os.Bundle
import android.view.View

/**
 * Title: 地址详情
 *
 */
class WarehouseDetailFragment : WarehouseFragment() {
    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        // Runs after super, so the fields are already filled and their clicks wired before they
        // are locked.
        binding.titleBar.tvRight.visibility = View.GONE
        binding.addressId.isEnabled = false//地址ID
        binding.warehouseName.isEnabled = false//仓库名称
        binding.addressZoneSelector.isEnabled = false//地址区域
        binding.addressZoneSelector.ivRight.visibility = View.GONE//右箭头
        binding.districtCodeSelector.isEnabled = false //邮编
        binding.addressInput.isEnabled = false //详细地址
        binding.numberInput.isEnabled = false
        binding.nameInput.isEnabled = false
    }
}
