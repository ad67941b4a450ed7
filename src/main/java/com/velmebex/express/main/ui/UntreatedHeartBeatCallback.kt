/*
 * Shows the untreated heartbeat difference as the number on the deliver tab's notify view.
 */
package com.velmebex.express.main.ui

import com.velmebex.problem.shipment.api.data.UntreatHearBeat

class UntreatedHeartBeatCallback(private val activity: MainActivity) : (Int, String, UntreatHearBeat) -> Unit {
    override operator fun invoke(code: Int, msg: String, result: UntreatHearBeat) {
        // Zero becomes an empty string, so 3 shows "3" while 0 shows "".
        activity.binding.tabBoot.deliverTabButton.showNotifyNo(if (result.untreated_diff_heart_beat != 0) result.untreated_diff_heart_beat.toString() else "")
    }
}
