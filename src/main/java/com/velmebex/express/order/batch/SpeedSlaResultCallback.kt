/*
 * Stores the given SLA data on batchCompData, then finishes the activity with RESULT_CANCELED. The
 * returned intent carries batchCompData, the tab's checked state and the fragment's "101"
 * argument.
 */
package com.velmebex.express.order.batch

import android.app.Activity
import android.content.Intent
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData
import com.velmebex.widget.speed.FreightTabLayout

internal class SpeedSlaResultCallback(private val fragment: BatchDetailFragment) : (SpeedSLAInfoAreaData?) -> Unit {
    override fun invoke(it: SpeedSLAInfoAreaData?) {
        val activity = fragment.activityOf
        val intent = Intent()
        // A null argument clears any earlier SLA data before batchCompData is put into the intent.
        fragment.batchCompData?.speedSlaInfoData = it
        intent.putExtra("address_item_key", fragment.batchCompData)
        intent.putExtra("key_speed_is_checked", (fragment.binding.freightTabLayout as FreightTabLayout).isChecked())
        intent.putExtra("101", fragment.arguments?.getInt("101"))
        activity.setResult(Activity.RESULT_CANCELED, intent)
        fragment.activityOf.finish()
    }
}
