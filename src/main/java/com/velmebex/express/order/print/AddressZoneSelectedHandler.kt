/*
 * Resets the zone selector to its hint text and hint colour and marks it selected, so the submit
 * state is refreshed as unfilled. It then shows an alert asking for a region, whose single confirm
 * button has an empty action. The string argument is not used.
 */
package com.velmebex.express.order.print

import com.velmebex.express.R
import org.jetbrains.anko.alert
import org.jetbrains.anko.AndroidAlertBuilder

/**
 * 选择弹窗确认事件
 */
internal class AddressZoneSelectedHandler(private val fragment: BasePrintOrderFragment) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.addressZoneSelector.tvName.text = fragment.resources.getString(R.string.selectZoneHint)
        fragment.binding.addressZoneSelector.tvName.setTextColor(
            fragment.resources.getColor(R.color.color_9898)
        )
        fragment.binding.addressZoneSelector.isSelected = true
        //更新提交按钮的状态
        fragment.updateSubmitEnabled()
        fragment.requireActivity().alert(
            fragment.getString(R.string.selectRegion),
            null
        ) {
            (this as AndroidAlertBuilder).positiveButton(fragment.resources.getString(R.string.confirm)) {}
        }.show()
    }
}
