/*
 * Reports a new-address click event to analytics with the administrative division source attached.
 */
package com.velmebex.express.address

import android.os.Bundle
import com.velmebex.express.log.AnalysisUtil

object AddressLogReport {
    fun reportNewAddress(clickKey: String, administrative_division_from: Int?) {
        // No event is sent when the source is null.
        administrative_division_from ?: return
        AnalysisUtil.report(clickKey, Bundle().apply {
            putInt("administrative_division_from", administrative_division_from)
        })
    }
}
