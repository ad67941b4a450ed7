/*
 * Renders a batch price inquiry into two parallel sections, standard and bulky, which are filled
 * by the same steps. Each section is hidden only when both its rate and its message are null. A
 * present rate sets the price, the policy hint and a fuel-surcharge icon. A positive upcountry
 * amount adds a fee line whose link, chosen by region_surcharge_category, opens an area web page.
 * The price text and colour mark whether a rate exists. The data is also kept on the fragment.
 */
package com.velmebex.common.estimate

import android.view.View.GONE
import android.view.View.VISIBLE
import com.velmebex.common.inquire.InquirePriceBatchData
import com.velmebex.express.R
import com.velmebex.express.utils.highlightLink
import app.component.formatCentsInt
class InquireBatchDataHandler(private val fragment: StandardPriceFragment) :
    (Int, String, InquirePriceBatchData) -> Unit {
    override fun invoke(code: Int, message: String, it: InquirePriceBatchData) {
        // The whole result is stored on the fragment before any view is touched.
        fragment.inquireBatchData = it
        val standardRate = it.standard_rate
        val standardMessage = it.standard_message
        // The section stays visible with only a message, which covers the case of no rate but an
        // explanatory text.
        fragment.binding.groupStandard.visibility =
            if (standardRate == null && standardMessage == null) GONE else VISIBLE
        // The heading depends on whether either cached user type is present. It uses one string
        // when both are null and another when either is set.
        fragment.binding.tvHintDeliveryPrice.text =
            if (fragment.userCacheService.kaUser() == null && fragment.userCacheService.commonUser() == null) {
                fragment.getString(R.string.deliver_price_calculate)
            } else {
                fragment.getString(R.string.estimated_shipping_costs)
            }
        // A null rate skips this block. The price text is then set to "-" further down.
        if (standardRate != null) {
            fragment.binding.tvStandardRate.text = "฿ ${standardRate.total_amount.formatCentsInt()}"
            // The fee text is cleared here so a category other than 1 or 2 shows an empty line
            // instead of an earlier fee.
            fragment.binding.remoteStandardDistrictFee.text = ""
            fragment.binding.tvStandardRateWeightHint.text = standardRate.price_policy_text
            // A null fuel surcharge counts as 0, so the end drawable appears only for a positive
            // amount.
            if ((standardRate.fuel_surcharge_amount ?: 0L) > 0L) {
                fragment.binding.tvStandardRate.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    2131231223,
                    0
                )
            } else {
                // All drawables are cleared so a view rendered earlier with a surcharge loses its
                // icon.
                fragment.binding.tvStandardRate.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }

        }
        // This hint is shown only when the policy text is non-empty. A null rate counts as empty.
        fragment.binding.tvStandardRateWeightHint.visibility =
            if (!standardRate?.price_policy_text.isNullOrEmpty()) VISIBLE else GONE
        // Example: an upcountry_amount of null or 0 hides the fee line. An amount of 5000 shows
        // it, with the value passed through formatCentsInt.
        val upCountryFee = standardRate?.upcountry_amount ?: 0
        fragment.binding.remoteStandardDistrictFee.visibility = if (upCountryFee > 0) VISIBLE else GONE
        if (fragment.binding.remoteStandardDistrictFee.visibility == VISIBLE) {
            // Category 1 links to StandardUpcountryAction and category 2 to
            // StandardTravelAreaAction. Each builds its text from a label plus the formatted fee.
            when (standardRate?.region_surcharge_category) {
                1 -> {
                    fragment.binding.remoteStandardDistrictFee.highlightLink(
                        "${fragment.getString(R.string.upcountry_tip)} ${upCountryFee.formatCentsInt()}",
                        fragment.getString(R.string.upcountry),
                        StandardUpcountryAction(fragment)
                    )
                }
                2 -> {
                    fragment.binding.remoteStandardDistrictFee.highlightLink(
                        "${fragment.getString(R.string.include_travel_area_fee)} ${upCountryFee.formatCentsInt()}",
                        fragment.getString(R.string.travel_area),
                        StandardTravelAreaAction(fragment)
                    )
                }
            }
        }

        // The colour is set on both branches, so a reused view never keeps the colour from an
        // earlier result.
        if (standardRate == null) {
            fragment.binding.tvStandardRate.text = "-"
            fragment.binding.tvStandardRate.setTextColor(fragment.resources.getColor(R.color.color_3130))
        } else {
            fragment.binding.tvStandardRate.setTextColor(fragment.resources.getColor(R.color.color_fe00))
        }
        // A null message becomes empty text, and the line is hidden when the message is null or
        // empty.
        fragment.binding.tvStandardRateWeightMsg.text = standardMessage?:""
        fragment.binding.tvStandardRateWeightMsg.visibility = if (standardMessage.isNullOrEmpty()) GONE else VISIBLE
        // The bulky section repeats the standard steps with the Bulky link actions.
        val bulkyRate = it.bulky_rate
        val bulkyMessage = it.bulky_message
        fragment.binding.groupBulky.visibility =
            if (bulkyRate == null && bulkyMessage == null) GONE else VISIBLE
        if (bulkyRate != null) {
            fragment.binding.tvBulkyRate.text = "฿ ${bulkyRate.total_amount.formatCentsInt()}"
            fragment.binding.remoteBulkyDistrictFee.text = ""
            fragment.binding.tvBulkyRateWeightHint.text = bulkyRate?.price_policy_text
            if ((bulkyRate.fuel_surcharge_amount ?: 0L) > 0L) {
                fragment.binding.tvBulkyRate.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    2131231223,
                    0
                )
            } else {
                fragment.binding.tvBulkyRate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        fragment.binding.tvBulkyRateWeightHint.visibility =
            if (!bulkyRate?.price_policy_text.isNullOrEmpty()) VISIBLE else GONE
        val bulkyUpCountryFee = bulkyRate?.upcountry_amount ?: 0
        // This is the same rule as for standard: any amount of zero or less, or a null rate, hides
        // the fee line.
        fragment.binding.remoteBulkyDistrictFee.visibility = if (bulkyUpCountryFee <= 0) GONE else VISIBLE
        if (fragment.binding.remoteBulkyDistrictFee.visibility == VISIBLE) {
            when (bulkyRate?.region_surcharge_category) {
                1 -> {
                    fragment.binding.remoteBulkyDistrictFee.highlightLink(
                        "${fragment.getString(R.string.upcountry_tip)} ${bulkyUpCountryFee.formatCentsInt()}",
                        fragment.getString(R.string.upcountry),
                        BulkyUpcountryAction(fragment)
                    )
                }
                2 -> {
                    fragment.binding.remoteBulkyDistrictFee.highlightLink(
                        "${fragment.getString(R.string.include_travel_area_fee)} ${bulkyUpCountryFee.formatCentsInt()}",
                        fragment.getString(R.string.travel_area),
                        BulkyTravelAreaAction(fragment)
                    )
                }
            }
        }
        // As with standard, a missing bulky rate shows "-" and both branches set the text colour.
        if (bulkyRate == null) {
            fragment.binding.tvBulkyRate.text = "-"
            fragment.binding.tvBulkyRate.setTextColor(fragment.resources.getColor(R.color.color_3130))
        } else {
            fragment.binding.tvBulkyRate.setTextColor(fragment.resources.getColor(R.color.color_fe00))
        }
        fragment.binding.tvBulkyRateWeightMsg.text = bulkyMessage?:""
        fragment.binding.tvBulkyRateWeightMsg.visibility = if (bulkyMessage.isNullOrEmpty()) GONE else VISIBLE
    }

}
