/*
 * Reacts to a radar check result by first logging a radar-tab event, then either switching to the
 * radar tab or showing a failure alert.
 */
package com.velmebex.express.main.ui

import com.velmebex.express.log.HomeLogReporter as EventReporter
import com.velmebex.express.radar.api.RadarCheck
import org.jetbrains.anko.alert

class RadarCheckCallback(private val activity: BaseMainActivity) :
    (Int, String, RadarCheck) -> Unit {
    override operator fun invoke(code: Int, message: String, radarCheck: RadarCheck) {
        EventReporter.report(activity.applicationContext, "A04001_radar_tab")
        if (radarCheck.flag) {
            // The radar button must be in tabViews; if it is not, indexOf returns -1 and the
            // list lookup throws.
            val index = activity.tabViews.indexOf(activity.binding.tabBoot.radarTabButton)
            // If the radar fragment is already visible, the tap is passed on as a double click
            // before the tab is selected again.
            if (activity.tabFragments[index].isVisible) {
                activity.tabFragments[index].onTabDoubleClick()
            }
            activity.selectTab(index)
            // flag is set only on the success path.
            activity.flag = true
        } else {
            // A null msg gives an empty alert message; RadarCheckFailedDialog supplies the confirm
            // button.
            activity.alert(radarCheck.msg ?: "", init = RadarCheckFailedDialog(activity)).show()
        }
    }
}
