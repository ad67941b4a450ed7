/*
 * Handles a click on a tab view by showing two country choices from string resources in a wheel
 * dialog, then writes the picked entry into the fragment's country field.
 */
package com.velmebex.common.invoice

import com.velmebex.express.R
import com.velmebex.widget.tabview.TabView

internal class CountrySelectClick(
    private val fragment: EditInvoiceFragment
) : (TabView) -> Unit {

    override fun invoke(it: TabView) {
        val countryItems = arrayListOf(
            fragment.getString(R.string.country_my),
            fragment.getString(R.string.country_other)
        )
        WheelSelectDialog(
            countryItems,
            fragment.hostActivity,
            OnWheelSelectListener { items, index -> fragment.binding.countrySelect.tvName.text = items[index] }
        ).show()
    }
}
