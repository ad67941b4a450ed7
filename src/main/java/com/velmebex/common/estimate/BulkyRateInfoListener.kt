/*
 * Builds a two-line bulky-rate breakdown (parcel price, then fuel surcharge) when the TextView is
 * tapped, and opens it in an InfoPopupWindow anchored to tvBulkyRate.
 */
package com.velmebex.common.estimate

import android.widget.TextView
import com.velmebex.express.R
import app.component.formatCentsInt
import app.component.formatCentsLong
internal class BulkyRateInfoListener(private val fragment: StandardPriceFragment) :
    (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // Nothing is shown until the fragment holds batch data with a bulky_rate; a null at either
        // level ends the handler.
        val batch = fragment.inquireBatchData ?: return
        batch.bulky_rate ?: return
        val label = fragment.getString(R.string.parcelPrice) +
                ":" +
                formatCentsInt(fragment.inquireBatchData?.bulky_rate?.parcel_amount
                    ?: 0)
        val surcharge = fragment.getString(R.string.fuel_surcharge) +
                ":" +
                formatCentsLong(
                    fragment.inquireBatchData?.bulky_rate?.fuel_surcharge_amount ?: 0L
                )
        // The popup is shown only for a positive surcharge, so a null or 0 fuel_surcharge_amount
        // returns without showing anything.
        val condition = (fragment.inquireBatchData?.bulky_rate?.fuel_surcharge_amount ?: 0L) > 0L
        if (!condition) return
        val text = label + "\n" + surcharge
        InfoPopupWindow(text, fragment.hostActivity, fragment.binding.tvBulkyRate)
    }
}
