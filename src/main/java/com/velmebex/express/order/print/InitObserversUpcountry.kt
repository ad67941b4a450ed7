/*
 * Updates the remote-district fee line from the upcountry query result. The line is hidden first
 * and shown only for a matching surcharge category. When shown, it carries a highlighted link
 * whose handler opens the matching area page.
 */
package com.velmebex.express.order.print

import android.view.View
import com.velmebex.common.upcountry.UpcountryData
import com.velmebex.express.R
import com.velmebex.express.utils.highlightLink
import app.component.formatCentsInt
internal class InitObserversUpcountry(
    private val fragment: BasePrintOrderFragment,
) : Function3<Int, String, UpcountryData, Unit> {
    override fun invoke(code: Int, msg: String, result: UpcountryData) {
        fragment.binding.remoteDistrictFee.visibility = View.GONE
        when (result.region_surcharge_category) {
            1 -> {
                // Category 1 shows the line only when a charge applies and the amount is positive.
                // The amount is formatted with formatCentsInt and appended to the tip text.
                if (result.upcountry_charge && result.upcountry_amount > 0) {
                    fragment.binding.remoteDistrictFee.visibility = View.VISIBLE
                    // Faraway District Link
                    fragment.binding.remoteDistrictFee.highlightLink(
                        fragment.getString(R.string.upcountry_tip) + (result.upcountry_amount.formatCentsInt()),
                        fragment.getString(R.string.upcountry),
                        InitObserversUpcountryAreaUrl(fragment))
                } else {
                    // Category 1 with no charge, or with a zero or negative amount, keeps the line
                    // hidden.
                    fragment.binding.remoteDistrictFee.visibility = View.GONE
                }
            }

            // Category 2 always shows the travel-area notice, with no amount. Any other category
            // leaves the line hidden.
            2 -> {
                fragment.binding.remoteDistrictFee.visibility = View.VISIBLE
                // Tourist Area Link
                fragment.binding.remoteDistrictFee.highlightLink(
                    fragment.getString(R.string.include_travel_area_fee),
                    fragment.getString(R.string.travel_area),
                    InitObserversTravelAreaUrl(fragment)
                )
            }

            else -> {
            }
        }
    }
}
