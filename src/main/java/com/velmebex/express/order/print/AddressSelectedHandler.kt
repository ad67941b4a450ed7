/*
 * Handles a pick from the address dialog: it stores the chosen item on the fragment, shows the
 * item's district, city and province names with its postal code on the zone selector, and clears
 * that selector's selected state. It then refreshes the submit button and records the picked
 * index.
 */
package com.velmebex.express.order.print

import android.view.View
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.address_lib.AddressTableItem
import com.velmebex.express.configuration.data.BatchUserData

/**
 * 地址弹窗选择事件
 */
internal class AddressSelectedHandler(private val fragment: BasePrintOrderFragment) :
    Function3<BatchUserData, AddressTableItem, Int, Unit> {
    override fun invoke(userData: BatchUserData, item: AddressTableItem, i: Int) {
        fragment.addressTableItem = item
        fragment.binding.addressZoneSelector.tvName.text = CommonHelper.concatStrings(
            item.district_name,
            " ",
            item.city_name,
            " ",
            item.province_name
        ).append(" " + item.postal_code).toString()
        fragment.binding.addressZoneSelector.tvName.setTextColor(
            fragment.resources.getColor(R.color.color_3130)
        )
        // Unselected marks the zone as filled, the reverse of what AddressZoneSelectedHandler
        // sets.
        fragment.binding.addressZoneSelector.isSelected = false
        //更新提交按钮的状态
        fragment.updateSubmitEnabled()
        fragment.addressFlag = i
        fragment.binding.islandsTips.visibility = View.GONE
    }
}
