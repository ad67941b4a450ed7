/*
 * Robolectric tests of the web scanner screens, each hosted in a themed SupportActivity.
 * WebScanCodeFragment hands a decoded code to the static scanResultCallback, or back to the
 * activity as its result when that callback is null. WebScanHandInputFragment returns typed text
 * as the activity result in the same way. The callback is shared by every test through the class,
 * so it is reset after each one.
 */
package com.velmebex.express.web.scan

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.huawei.hms.ml.scan.HmsScan
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.R
import me.yokeyword.fragmentation.SupportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class WebScanFragmentsTest {

    private fun host(): SupportActivity {
        // Builds and fully sets up a bare SupportActivity, then applies an AppCompat light theme
        // before any fragment is added.
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        return activity
    }

    @After
    fun clear() {
        // A callback left set would send the activity-result tests below down the callback path
        // instead.
        WebScanCodeFragment.scanResultCallback = null
    }

    @Test
    fun aScanReachesThePageOnceUntilScanningResumes() {
        val activity = host()
        val fragment = WebScanCodeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val codes = ArrayList<String?>()
        WebScanCodeFragment.scanResultCallback = { codes.add(it) }

        // nothing decoded, or a result without a value, is ignored
        WebScanCodeFragment.handleScanResult(fragment, arrayOf())
        WebScanCodeFragment.handleScanResult(fragment, arrayOf(HmsScan(null)))
        // From several codes in one result only the first goes out, and after one has gone out the
        // next result is dropped too, so only TH0001 is recorded.
        WebScanCodeFragment.handleScanResult(fragment, arrayOf(HmsScan("TH0001"), HmsScan("TH0002")))
        WebScanCodeFragment.handleScanResult(fragment, arrayOf(HmsScan("TH0003")))
        assertEquals(listOf<String?>("TH0001"), codes)
        // With a callback set, the screen stays open.
        assertFalse(activity.isFinishing)

        // after the page's toast the scanner takes the next code two seconds on, without holding the screen meanwhile
        val start = System.nanoTime()
        WebScanCodeFragment.resumeScanning()
        // resumeScanning must return within a second, so the two-second pause is scheduled on the
        // main looper rather than blocking the caller.
        assertTrue(System.nanoTime() - start < 1_000_000_000L)
        // Advancing the paused looper by two seconds runs the delayed resume, after which TH0004
        // is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        WebScanCodeFragment.handleScanResult(fragment, arrayOf(HmsScan("TH0004")))
        assertEquals(listOf<String?>("TH0001", "TH0004"), codes)
    }

    @Test
    fun withoutACallbackTheCodeGoesBackAsTheActivityResult() {
        val activity = host()
        val fragment = WebScanCodeFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        WebScanCodeFragment.handleScanResult(fragment, arrayOf(HmsScan("TH0005")))
        // The code comes back under the web_scan_result extra with RESULT_OK, and the activity
        // finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("TH0005", shadowOf(activity).resultIntent.getStringExtra("web_scan_result"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun handInputConfirmsOnlyTextWithACharacterAndReturnsItAsTyped() {
        val activity = host()
        val fragment = WebScanHandInputFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val input = fragment.requireView().findViewById<EditText>(R.id.et_input)
        val confirm = fragment.requireView().findViewById<Button>(R.id.btn_confirm)

        // Whitespace alone keeps confirm disabled, while text with a character enables it and is
        // returned with its spaces, not trimmed.
        input.setText("   ")
        assertFalse(confirm.isEnabled)
        input.setText(" TH0006 ")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(" TH0006 ", shadowOf(activity).resultIntent.getStringExtra("web_scan_result"))
        assertTrue(activity.isFinishing)
    }
}
