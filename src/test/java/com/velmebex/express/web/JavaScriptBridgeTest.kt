/*
 * Exercises the web page's JavaScript bridge and its web clients inside a WebViewFragment hosted
 * by a bare SupportActivity. Bridge calls that need a permission are held until
 * onRequestPermissionsResult arrives with their request code, then forwarded as scheme URLs to the
 * fragment's schemeHandler, which SchemeRecorder logs. The chrome client's location, camera and
 * confirm prompts and the web client's certificate dialog are checked to wait for the user and to
 * answer the page according to the button or cancel used. shownButtons idles the main looper and
 * asserts that each requested dialog button lies whole on screen.
 */
package com.velmebex.express.web

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.http.SslCertificate
import android.net.http.SslError
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.Button
import com.velmebex.core.netx.HandlersApplication
import com.velmebex.express.web.schema.SchemaIntercepter
import me.yokeyword.fragmentation.SupportActivity
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.velmebex.express.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import web.WebMetadata

@RunWith(RobolectricTestRunner::class)
@Config(application = HandlersApplication::class)
class JavaScriptBridgeTest {

    /**
     * Collects each URL handed to the scheme handler as a string instead of opening anything.
     */
    private class SchemeRecorder : SchemaIntercepter {
        val links = ArrayList<String>()
        override fun interceptUrl(context: Context, path: Uri, webView: WebView, webMetaData: WebMetadata) {
            links.add(path.toString())
        }
    }

    /**
     * One-entry grant result for the single-permission requests below.
     */
    private val granted = intArrayOf(PackageManager.PERMISSION_GRANTED)

    /** A page in its fragment, on the default web config (no scheme handler of the app's own). */
    private fun page(): Pair<SupportActivity, WebViewFragment> {
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        // An AppCompat theme is set because androidx AlertDialogs need one to inflate.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName)
            .applicationInfo.metaData = Bundle()
        val fragment = WebViewFragment()
        // commitNow attaches the fragment synchronously, so its view and webView exist on return.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun pageCallsWaitingForAPermissionGoOnUnderTheCodeTheFragmentAnswers() {
        val (_, fragment) = page()
        val scheme = SchemeRecorder()
        fragment.schemeHandler = scheme
        val bridge = JavaScriptBridge(fragment)

        // The phone call waits for request code 5, the face check for 0 and the picture for 2;
        // each answer releases only its own call.
        bridge.fle_phoneCall("021234567")
        // Two zeros are two PERMISSION_GRANTED results, one for each call permission.
        fragment.onRequestPermissionsResult(5, PermissionConstants.callPermissions, intArrayOf(0, 0))
        bridge.fle_walletBiopsy("tk 1", "https://pay.example/face")
        fragment.onRequestPermissionsResult(0, PermissionConstants.cameraPermissions, granted)
        bridge.fle_walletImg(2)
        fragment.onRequestPermissionsResult(2, PermissionConstants.storagePermissions, granted)

        // The links come in the order the answers arrived; the token's space is encoded as "+" and
        // the inner URL is percent-encoded.
        assertEquals(
            listOf(
                "flashbackyard://fe/callPhonel?phone=021234567",
                "velmebex://fe/cameraBiopsy?token=tk+1&url=https%3A%2F%2Fpay.example%2Fface",
                "velmebex://fe/takePicture?type=2",
            ),
            scheme.links
        )
        // each kept call is let go once answered
        assertNull(PermissionConstants.contactsHelper)
        assertNull(PermissionConstants.cameraHelper)
        assertNull(PermissionConstants.webViewRef)
    }

    @Test
    fun withThePermissionGrantedThePageCallGoesStraightOn() {
        val (activity, fragment) = page()
        // With CAMERA already granted, no request is made and nothing is kept for a later answer.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val scheme = SchemeRecorder()
        fragment.schemeHandler = scheme

        JavaScriptBridge(fragment).fle_walletBiopsy("tk", "u")
        assertEquals(listOf("velmebex://fe/cameraBiopsy?token=tk&url=u"), scheme.links)
        assertNull(PermissionConstants.cameraHelper)
    }

    @Test
    fun codSwitchGoesBackToTheOrderAsTheActivityResult() {
        val (activity, fragment) = page()
        // Enabling COD sets RESULT_OK with a "cod_enable" extra of true, then finishes the page's
        // activity.
        JavaScriptBridge(fragment).fle_setCodEnabled(true)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("cod_enable", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun browsingThePagesImagesOpensTheViewerAtTheChosenOneWithNoDelete() {
        val (activity, fragment) = page()
        val images = listOf(File(activity.cacheDir, "a.png").path, File(activity.cacheDir, "b.png").path)
        // The JSON passes both paths and index 1, so the viewer must open on the second image.
        JavaScriptBridge(fragment).fle_browseImg("""{"imageArr":["${images[0]}","${images[1]}"],"index":1}""")
        val viewer = Robolectric.buildActivity(WebImageDisplayActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.libs_imagepicker_pager).currentItem)
        // the page's images are only shown: the delete button is hidden and does nothing
        val delete = viewer.findViewById<View>(R.id.btn_del)
        assertEquals(View.GONE, delete.visibility)
        // Calling onClick directly on the hidden delete button must still not finish the viewer.
        viewer.onClick(delete)
        assertFalse(viewer.isFinishing)
        viewer.onClick(viewer.findViewById(R.id.btn_back))
        assertTrue(viewer.isFinishing)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The buttons of the dialog in front, each checked to lie whole within the dialog's window. */
    private fun shownButtons(vararg which: Int): List<View> {
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return which.map { id ->
            val button: View = if (dialog is android.app.AlertDialog) dialog.getButton(id) else (dialog as androidx.appcompat.app.AlertDialog).getButton(id)
            // A visible rect equal to the button's full size means it is not cut off by the
            // window.
            assertTrue(Rect().let { r -> button.getGlobalVisibleRect(r) && r.width() == button.width && r.height() == button.height })
            button
        }
    }

    @Test
    fun landscapeAskedOnTheBridgeThreadHidesTheTitleBarWithoutACrash() {
        val (_, fragment) = page()
        idle()
        var failure: Throwable? = null
        // The bridge is called from a separate thread; any throwable is captured so the test can
        // assert there was none.
        val bridgeThread = Thread { try { JavaScriptBridge(fragment).fle_hvScreen(true) } catch (e: Throwable) { failure = e } }
        bridgeThread.start()
        bridgeThread.join()
        // Runs whatever the call posted to the main looper before the title bar is checked.
        idle()
        assertNull(failure)
        assertEquals(View.GONE, fragment.titleBarView.visibility)
    }

    @Test
    fun aPagesLocationRequestWaitsForTheUsersAnswer() {
        val (_, fragment) = page()
        val answers = ArrayList<Boolean>()
        // The callback logs the allow flag it is given; nothing may be logged until a button is
        // pressed.
        FlashWebChromeClient(fragment).onGeolocationPermissionsShowPrompt("https://shop.example", GeolocationPermissions.Callback { _, allow, _ -> answers.add(allow) })
        assertEquals(listOf<Boolean>(), answers)
        // Destructures the single negative button; its text must be the "not use location" string.
        val (deny) = shownButtons(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(fragment.getString(R.string.web_not_use_location), (deny as Button).text.toString())
        deny.performClick()
        idle()
        assertEquals(listOf(false), answers)
    }

    @Test
    fun aPagesCameraRequestWaitsForTheUsersAnswer() {
        val (_, fragment) = page()
        val answers = ArrayList<String>()
        // A PermissionRequest for video capture that logs whether it was granted or denied.
        val request = object : PermissionRequest() {
            override fun getOrigin(): Uri = Uri.parse("https://shop.example")
            override fun getResources(): Array<String> = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>?) { answers.add("grant") }
            override fun deny() { answers.add("deny") }
        }
        FlashWebChromeClient(fragment).onPermissionRequest(request)
        assertEquals(listOf<String>(), answers)
        shownButtons(DialogInterface.BUTTON_NEGATIVE).single().performClick()
        idle()
        assertEquals(listOf("deny"), answers)
    }

    @Test
    fun aConfirmClosedWithBackAnswersThePageAsCancelled() {
        val (_, fragment) = page()
        // A JsResult with an empty callback; its shadow records whether it was cancelled.
        val result = JsResult {}
        FlashWebChromeClient(fragment).onJsConfirm(fragment.webView, "https://portal.example", "Delete?", result)
        shownButtons(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
        // Cancelling the dialog acts like closing it with back, and the page's confirm is then
        // answered as cancelled.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertTrue(shadowOf(result).wasCancelled())
    }

    @Test
    fun aCertificateErrorNeverLoadsThePageHoweverTheDialogCloses() {
        val (_, fragment) = page()
        val answers = ArrayList<String>()
        val handler = object : SslErrorHandler() {
            override fun proceed() { answers.add("proceed") }
            override fun cancel() { answers.add("cancel") }
        }
        // An untrusted-certificate error for the page's URL.
        val error = SslError(SslError.SSL_UNTRUSTED, SslCertificate("shop.example", "shop.example", "", ""), "https://shop.example")
        WebClient(fragment).onReceivedSslError(fragment.webView, handler, error)
        // The only button closes the dialog, and the handler logs cancel.
        shownButtons(DialogInterface.BUTTON_POSITIVE).single().performClick()
        idle()
        WebClient(fragment).onReceivedSslError(fragment.webView, handler, error)
        // With no ids, this only checks that the second dialog is showing; cancelling it must also
        // reach handler.cancel, so proceed is never logged.
        shownButtons()
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertEquals(listOf("cancel", "cancel"), answers)
    }
}
