/*
 * Checks how CameraPermissionFragment routes permission results by their request code. A minimal
 * Host subclass supplies an empty layout and counts onCamera and onCameraOld calls. Each test
 * attaches it to a SupportActivity with commitNow, calls onRequestPermissionsResult directly, and
 * then reads the counters, the next started activity or the latest dialog.
 */
package com.velmebex.express.base.ui.photo

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import com.velmebex.core.netx.HandlersApplication
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class CameraPermissionFragmentTest {

    /**
     * The overrides do nothing but count calls, so any effect seen beyond the counters comes from
     * the base class.
     */
    class Host : CameraPermissionFragment() {
        var cameraCalls = 0
        var cameraOldCalls = 0
        override fun getLayoutView(): View = FrameLayout(requireContext())
        override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {}
        override fun onCamera() { cameraCalls++ }
        override fun onCameraOld() { cameraOldCalls++ }
        override fun takePhotoResult(it: Uri) {}
    }

    /**
     * These are one-element result arrays, matching the single permission passed with each
     * request.
     */
    private val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)
    private val denied = intArrayOf(PackageManager.PERMISSION_DENIED)

    @Test
    fun permissionResultsResumeTheActionTheirRequestCodeNames() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        host.onRequestPermissionsResult(5, arrayOf(android.Manifest.permission.CAMERA), granted)
        host.onRequestPermissionsResult(6, arrayOf(android.Manifest.permission.CAMERA), granted)
        // A granted code 5 runs onCamera and a granted code 6 runs onCameraOld, each exactly once.
        assertEquals(1, host.cameraCalls)
        assertEquals(1, host.cameraOldCalls)

        // code 4 granted: the album picker is opened on the images store
        host.onRequestPermissionsResult(4, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), granted)
        // Robolectric records the started intent instead of launching it, so the album picker can
        // be read back here.
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.data)
    }

    @Test
    fun aRefusedCameraWarnsOnlyForTheCodesThatAskForIt() {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        // codes 6 and 8 end silently on a denial
        host.onRequestPermissionsResult(8, arrayOf(android.Manifest.permission.CAMERA), denied)
        host.onRequestPermissionsResult(6, arrayOf(android.Manifest.permission.CAMERA), denied)
        // The looper is drained so that any dialog posted by the denials would be showing before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowDialog.getLatestDialog())
        // A denied code 6 does not fall through to onCameraOld.
        assertEquals(0, host.cameraOldCalls)

        // code 7 refused for good: a warning that leads to the app settings
        host.onRequestPermissionsResult(7, arrayOf(android.Manifest.permission.CAMERA), denied)
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike codes 6 and 8, a denied code 7 leaves a dialog behind.
        assertNotNull(ShadowDialog.getLatestDialog())
    }
}
