/*
 * Opens a wheel dialog that lists two country names. Choosing one fills the fragment's country
 * code and dialing prefix, then rechecks the form's input.
 */
package com.velmebex.common.invoice

import com.velmebex.express.R
import com.velmebex.widget.tabview.TabView

internal class InvoiceApplyFragmentOnViewPrepared12(
    private val fragment: InvoiceApplyFragment,
) : (TabView) -> Unit {
    override fun invoke(it: TabView) {
        WheelSelectDialog(
            arrayListOf(
                fragment.getString(R.string.country_my),
                fragment.getString(R.string.country_other),
            ), InvoiceApplyFragment.getHostActivity(fragment)
        ) { _, name, _ ->
            if (name == fragment.getString(R.string.country_my)) {
                fragment.tvCountry.text = "MY"
                fragment.tvCountryBrief.text = "+60"
            } else {
                // Any chosen name that does not equal the country_my string lands here, so the
                // result is SG with +65.
                fragment.tvCountry.text = "SG"
                fragment.tvCountryBrief.text = "+65"
            }
            fragment.checkInputStatus()
        }.show()
    }
}
