/*
 * A click listener that drops clicks arriving sooner than a delay stored as a tag on the view,
 * using its own tag keys rather than the ones ViewClickUtils uses.
 */
package com.velmebex.utils

import android.view.View
import com.velmebex.express.R

class ClickTriggerListener constructor(
    private val view: View, private val block: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        val lastClickTime = if (view.getTag(R.id.view_tag_last_click_timestamp_key) != null) {
            view.getTag(R.id.view_tag_last_click_timestamp_key) as Long
        } else {
            0L
        }
        val defaultTriggerDelay = if (view.getTag(R.id.view_tag_default_click_delay_key) != null) {
            view.getTag(R.id.view_tag_default_click_delay_key) as Long
        } else {
            -1L
        }
        // With no delay tag the limit is -1, so every click passes. The timestamp is stored even
        // for dropped clicks, so with delay 600, clicks at t, t+400 and t+900 run only the first.
        val triggerClickable = currentTimeMillis - lastClickTime >= defaultTriggerDelay!!
        view.setTag(R.id.view_tag_last_click_timestamp_key, currentTimeMillis)
        if (triggerClickable) {
            block.invoke(v!!)
        }
    }

}
