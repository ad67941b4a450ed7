/*
 * Adds a click listener that drops clicks arriving too soon after the previous one. The delay and
 * the last click time are kept in view tags, so each view has its own state.
 */
package com.velmebex.express.printer.ui.view

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * An unset delay reads as -1, so every click passes until clickWithTrigger stores a value.
 */
private var <T : View> T.triggerDelay: Long
    get() = (getTag(1123461123) ?: -1L) as Long
    set(value) {
        setTag(1123461123, value)
    }

private var <T : View> T.triggerLastTime: Long
    get() = (getTag(1123460103) ?: 0L) as Long
    set(value) {
        setTag(1123460103, value)
    }

/**
 * Clicks arriving less than [time] ms after the previous click are ignored.
 */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
        // Tracking runs for every click, including the ones that were ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if ((currentClickTime - triggerLastTime) >= triggerDelay) { flag = true }
    // The time is stored even for ignored clicks, so a steady stream stays blocked. With 600ms,
    // clicks at 0, 400 and 900 fire only the first, since each later gap is under 600.
    triggerLastTime = currentClickTime
    return flag
}
