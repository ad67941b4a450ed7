/*
 * Taps the radar tab, index 4, on the main tabs of an AppOnBackend session and lets the backend's
 * radar check decide what opens. For the seed user the check passes: flag is set, the radar
 * fragment shows, and later taps show it again straight away. With all of user 20001's parcels
 * removed, the check fails with an alert whose positive button opens FlashWebActivity on
 * BaseURL.radarPreviewUrl.
 */
package com.velmebex.express.main

import android.content.DialogInterface
import android.os.Looper
import com.beldalio.express.launcher.AppOnBackend
import com.beldalio.express.launcher.nextStarted
import com.beldalio.express.launcher.waitUntil
import com.velmebex.express.core.BaseURL
import com.velmebex.express.main.ui.BaseMainActivity
import com.velmebex.express.web.FlashWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The radar tab of the main tabs: the backend's radar check decides between the radar page and its preview. */
@RunWith(RobolectricTestRunner::class)
class RadarTabJobTest {

    /**
     * Clicks the radar tab and waits until the dialog manager reports it is no longer showing,
     * which ends the wait on the backend check.
     */
    private fun tapRadar(main: BaseMainActivity) {
        main.tabViews[4].performClick()
        // A null dialogManager does not count as closed, because null is not equal to false, so
        // the wait goes on until a manager exists and is hidden.
        waitUntil { main.dialogManager?.isShowing == false }
    }

    @Test
    fun theSeedUsersRadarTabOpensAndLaterTapsNeedNoCheck() {
        AppOnBackend().use {
            val main = it.mainTabs()
            tapRadar(main)
            assertTrue(main.flag && main.radarFragment.isVisible)
            // Leaving for tab 0 and coming back without any wait, the radar fragment is visible at
            // once, so once flag is set no second check holds it up.
            main.tabViews[0].performClick()
            main.tabViews[4].performClick()
            assertTrue(main.radarFragment.isVisible)
        }
    }

    @Test
    fun withNoParcelsTheRadarCheckRefusesWithWordsAndItsAlertOpensTheRadarPreview() {
        // The parcels are removed before the app logs in, so the radar check sees a user with no
        // parcels.
        AppOnBackend(seed = { server -> server.store.parcels.removeAll { it.get("owner").asString == "20001" } }).use {
            val main = it.mainTabs()
            tapRadar(main)
            assertTrue(!main.flag && !main.radarFragment.isVisible)
            val alert = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(shadowOf(alert).message.isNotBlank())
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling the main looper runs the start that the alert's button posts.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(BaseURL.radarPreviewUrl(), nextStarted(main, FlashWebActivity::class.java)!!.getStringExtra("web_param_url"))
        }
    }
}
