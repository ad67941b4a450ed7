/*
 * Click handler for the radar-failure confirm button: it logs a radar-web event and opens
 * FlashWebActivity on the radar preview URL.
 */
package com.velmebex.express.main.ui

import com.velmebex.express.log.HomeLogReporter as EventReporter
import android.content.DialogInterface
import com.velmebex.express.core.BaseURL
import com.velmebex.express.web.FlashWebActivity
import org.jetbrains.anko.internals.AnkoInternals

class RadarWebOpenListener(private val activity: BaseMainActivity) :
    (DialogInterface) -> Unit {
    override operator fun invoke(dialogInterface: DialogInterface) {
        EventReporter.report(activity, "A04001_radar_web")
        // The URL travels as an extra under FlashWebActivity.WEB_PARAM_URL; the dialog argument is
        // not read.
        AnkoInternals.internalStartActivity(
            activity,
            FlashWebActivity::class.java,
            arrayOf(FlashWebActivity.WEB_PARAM_URL to BaseURL.radarPreviewUrl())
        )
    }
}
