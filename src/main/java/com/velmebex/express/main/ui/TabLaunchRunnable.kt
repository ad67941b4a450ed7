/*
 * Runs one of two startup actions chosen by mode: 0 posts a LaunchIntentHandler for the activity's
 * current intent to the page container with an 800 ms delay, and any other mode clicks the deliver
 * tab button.
 */
package com.velmebex.express.main.ui

import android.view.View
import androidx.appcompat.widget.ContentFrameLayout
import com.velmebex.widget.button.TabButton

class TabLaunchRunnable(
    val activity: BaseMainActivity,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // handleLaunchIntent
                val currentActivity = activity
                // The intent is read when this runs, not when the delayed handler fires.
                val launchIntent = currentActivity.intent
                currentActivity.binding.pageContainer.postDelayed(
                    LaunchIntentHandler(launchIntent, currentActivity),
                    800L
                )
            }
            else -> {
                // select the deliver tab
                val currentActivity = activity
                // The nullable cast gives null for a missing button, so the click is skipped
                // instead of throwing.
                val tabButton: View? = currentActivity.binding.tabBoot.deliverTabButton as TabButton?
                if (tabButton != null) {
                    tabButton.performClick()
                }
            }
        }
    }
}
