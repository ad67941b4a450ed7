/*
 * Resets the area tab to the select-zone hint and shows an alert asking the user to pick a region.
 * The string argument is ignored.
 */
package com.velmebex.express.placeorder

import com.velmebex.express.R
import kotlin.jvm.functions.Function1
import org.jetbrains.anko.alert

internal class RegionSelectHandler(private val fragment: BasePlaceOrderFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.binding.tabArea.tvName.text = fragment.getString(R.string.selectZoneHint)
        fragment.requireActivity()
            .alert(fragment.getString(R.string.selectRegion), null, RegionAlertBuilder(fragment))
            .show()
    }
}
