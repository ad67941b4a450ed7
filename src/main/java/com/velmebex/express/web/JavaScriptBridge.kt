/*
 * Exposes methods that a page's JavaScript can call, and turns each call into native work on the
 * hosting web fragment. Most methods first check that the fragment still has a WebView and do
 * nothing if it does not. They then post a runnable carrying an integer action code to the UI
 * thread, pass a fixed or built URI to the fragment's schemeHandler, start an activity, or set a
 * result on the host activity and finish it. Permission-gated calls check permissions first. When
 * a permission is missing, most store a pending request in a static slot of PermissionConstants
 * and call requestPermissions with a distinct request code, so the fragment's permission result
 * can resume the work. JavaScript calls arrive on a WebView background thread, so most view
 * changes go through runOnUiThread or post.
 */
package com.velmebex.express.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.JavascriptInterface
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.web.domain.NotifyNativeData
import com.velmebex.express.web.image.WebImageData
import com.velmebex.express.web.scan.WebScanCodeFragment
import com.google.gson.Gson
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable
import java.net.URLEncoder
import permissions.dispatcher.PermissionUtils

/**
 * Methods the page's JavaScript can call on the hosting [WebViewFragment].
 */
class JavaScriptBridge(private val fragment: WebViewFragment) {

    /**
     * Posts a WebActionTask of kind 9 to the UI thread with the URL as given, which may be null.
     */
    @JavascriptInterface
    fun fle_backToRootPage(url: String?) {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebActionTask(fragment, url, 9))
        }
    }

    /**
     * Parses the JSON into WebImageData, wraps each string in imageArr as an ImageItem path, and
     * opens WebImageDisplayActivity at the given index. It does nothing on null or empty JSON or
     * an empty imageArr. For example, {"imageArr":["a","b"],"index":1} opens two items with
     * position 1 selected. Malformed JSON makes Gson throw on this bridge thread.
     */
    @JavascriptInterface
    fun fle_browseImg(json: String?) {
        if (fragment.webView != null && !json.isNullOrEmpty()) {
            val webImageEntiy = Gson().fromJson(json, WebImageData::class.java)
            if (!webImageEntiy.imageArr.isNullOrEmpty()) {
                val imageItems = webImageEntiy.imageArr?.map {
                    ImageItem().apply { path = it }
                }
                // Builds the intent from the application instance; the !! throws if that instance
                // is null.
                val intent = Intent(ExpressApplication.instance!!, WebImageDisplayActivity::class.java)
                // The list produced by map is an ArrayList, which is why the Serializable cast
                // succeeds.
                intent.putExtra("extra_image_items", imageItems as Serializable)
                intent.putExtra("selected_image_position", webImageEntiy.index)
                intent.putExtra("extra_from_items", true)
                intent.putExtra("isDisplay", true)
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * Has no up-front WebView check. With the scan camera permissions granted it posts action 6
     * through webView?.post, which is skipped when the WebView is null. Otherwise it requests the
     * permissions with code 1 and stores no pending request.
     */
    @JavascriptInterface
    fun fle_cameraAuthorization() {
        val activity = fragment.requireActivity()
        val permissions = PermissionConstants.cameraPermissionsForScan
        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
            fragment.webView?.post(WebViewActionRunnable(fragment, 6))
        } else {
            fragment.requestPermissions(permissions, 1)
        }
    }

    /**
     * cameraType 1 sets keepPopupOpen on the file-upload chrome client to true; any other value
     * sets it to false.
     */
    @JavascriptInterface
    fun fle_cameraType(cameraType: Int) {
        if (fragment.webView != null) {
            val client = fragment.fileUploadWebChromeClient
            client.keepPopupOpen = cameraType == 1
        }
    }

    /**
     * Posts WebViewActionRunnable code 11 to the UI thread. The close, finish, location, reload
     * and message-button methods below follow the same pattern with their own codes.
     */
    @JavascriptInterface
    fun fle_checkLocationPermission() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 11))
        }
    }

    /**
     * The spread copies the varargs into a new array before RunnableTask takes it on the UI
     * thread.
     */
    @JavascriptInterface
    fun fle_clearStackToStart(vararg urls: String) {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(RunnableTask(arrayOf(*urls), fragment))
        }
    }

    /**
     * Parses passwordInfo through the fragment and calls openBiologyVerify with bizType only when
     * parseJsonObject returns non-null; otherwise the call has no effect.
     */
    @JavascriptInterface
    fun fle_closeBiometricAuth(bizType: Int, passwordInfo: String) {
        if (fragment.webView != null) {
            val jsonObject = WebViewFragment.parseJsonObject(fragment, passwordInfo)
            if (jsonObject != null) {
                WebViewFragment.openBiologyVerify(fragment, bizType, jsonObject)
            }
        }
    }

    @JavascriptInterface
    fun fle_closePage() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 13))
        }
    }

    /**
     * Sets RESULT_OK before onBackPressed so the result is already in place if back navigation
     * finishes the activity.
     */
    @JavascriptInterface
    fun fle_closePageAndRefreshBack() {
        if (fragment.webView != null) {
            fragment.getHostActivity().setResult(Activity.RESULT_OK)
            fragment.getHostActivity().onBackPressed()
        }
    }

    /**
     * Pops the top back-stack entry and resets WebScanCodeFragment.resultDelivered to false. It
     * then posts action 15, but only while the host activity is not finishing.
     */
    @JavascriptInterface
    fun fle_closeScanPageAndOpen(newUrl: String) {
        if (fragment.webView != null) {
            val supportFragmentManager = fragment.getHostActivity().supportFragmentManager
            supportFragmentManager.popBackStack()
            WebScanCodeFragment.resultDelivered = false
            if (fragment.getHostActivity() != null && !fragment.getHostActivity().isFinishing) {
                fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 15))
            }
        }
    }

    @JavascriptInterface
    fun fle_closeThisWindow() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 17))
        }
    }

    /**
     * Performs the same two steps as fle_closePageAndRefreshBack.
     */
    @JavascriptInterface
    fun fle_closeWithReloadPage() {
        if (fragment.webView != null) {
            fragment.getHostActivity().setResult(Activity.RESULT_OK)
            fragment.getHostActivity().onBackPressed()
        }
    }

    /**
     * Passes a fixed URI, the WebView and webMetadata to the fragment's schemeHandler. Nothing
     * happens when either the WebView or the handler is null; the other methods that call
     * interceptUrl share this shape.
     */
    @JavascriptInterface
    fun fle_deviceFingerprint() {
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("velmebex://fe/deviceFingerprint"), webView, fragment.webMetadata)
            }
        }
    }

    @JavascriptInterface
    fun fle_editAccountInfo() {
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("fleet://fe/page?path=editAccountInfo"), webView, fragment.webMetadata)
            }
        }
    }

    @JavascriptInterface
    fun fle_finishPage() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 14))
        }
    }

    @JavascriptInterface
    fun fle_getBiometricAuthStatus() {
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("velmebex://fe/getBiometricAuthStatus"), webView, fragment.webMetadata)
            }
        }
    }

    /**
     * Switches only when the current orientation is the opposite of the one requested, so repeated
     * calls with the same value change nothing. Going landscape hides the title bar. Going
     * portrait restores it from titleBarVisible. The orientation is requested from the calling
     * thread, while the title bar change is posted to the UI thread.
     */
    @JavascriptInterface
    @SuppressLint("SourceLockedOrientationActivity")
    fun fle_hvScreen(landscape: Boolean) {
        if (fragment.webView != null) {
            if (landscape) {
                if (fragment.getHostActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    fragment.getHostActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    fragment.getHostActivity().runOnUiThread { fragment.titleBarView.visibility = View.GONE }
                }
            } else if (fragment.getHostActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                fragment.getHostActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                fragment.getHostActivity().runOnUiThread { fragment.titleBarView.visibility = if (fragment.titleBarVisible) View.VISIBLE else View.GONE }
            }
        }
    }

    @JavascriptInterface
    fun fle_location() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 12))
        }
    }

    /**
     * Acts only on type "approval_badge_update" and appends data unencoded as the count parameter.
     * For example, data 3 gives a URI ending in count=3. The WebView is read again before use so
     * the later null check sees its current value.
     */
    @JavascriptInterface
    fun fle_notifyNative(jsonStr: String) {
        if (fragment.webView != null) {
            val gson = Gson()
            val notifyNativeData = gson.fromJson(jsonStr, NotifyNativeData::class.java)
            if (notifyNativeData.type == "approval_badge_update") {
                val webView = fragment.webView
                if (webView != null) {
                    val edipHandler = fragment.schemeHandler
                    if (edipHandler != null) {
                        edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("flashbackyard://fe/approvalBadgeUpdate?count=" + notifyNativeData.data), webView, fragment.webMetadata)
                    }
                }
            }
        }
    }

    /**
     * Same parsing as fle_closeBiometricAuth, but a non-null result goes to openBiometricAuth.
     */
    @JavascriptInterface
    fun fle_openBiometricAuth(bizType: Int, passwordInfo: String) {
        if (fragment.webView != null) {
            val jsonObject = WebViewFragment.parseJsonObject(fragment, passwordInfo)
            if (jsonObject != null) {
                WebViewFragment.openBiometricAuth(fragment, bizType, jsonObject)
            }
        }
    }

    /**
     * Sets RESULT_OK with an empty Intent, then finishes the host unless it is already finishing.
     */
    @JavascriptInterface
    fun fle_openCOD() {
        if (fragment.webView != null) {
            fragment.getHostActivity().setResult(Activity.RESULT_OK, Intent())
            val hostActivity = fragment.getHostActivity()
            (if (hostActivity.isFinishing) null else hostActivity)?.finish()
        }
    }

    /**
     * Starts an ACTION_VIEW intent from the host activity; startActivity throws
     * ActivityNotFoundException when no app can handle the URI.
     */
    @JavascriptInterface
    fun fle_openURLInBrowser(url: String) {
        if (fragment.webView != null) {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            fragment.getHostActivity().startActivity(intent)
        }
    }

    /**
     * With call permissions granted it dials at once. Otherwise it keeps a WebPermissionRequest in
     * contactsHelper and requests the permissions with code 5. phone.toString() turns a null phone
     * into the text "null".
     */
    @JavascriptInterface
    fun fle_phoneCall(phone: String?) {
        val activity = fragment.requireActivity()
        val permissions = PermissionConstants.callPermissions
        if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
            fragment.callPhone(phone.toString())
        } else {
            // Kept so the call can continue once the permission is granted
            PermissionConstants.contactsHelper = WebPermissionRequest(fragment, phone.toString())
            fragment.requestPermissions(permissions, 5)
        }
    }

    @JavascriptInterface
    fun fle_pushNewWebview(url: String) {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebActionTask(fragment, url, WebActionTask.KIND_OPEN_NEW_WEBVIEW))
        }
    }

    /**
     * Sends a broadcast with a fixed action string and no extras.
     */
    @JavascriptInterface
    fun fle_refreshBadge() {
        if (fragment.webView != null) {
            fragment.getHostActivity().sendBroadcast(Intent("com_velmebex_express_web_message_num"))
        }
    }

    @JavascriptInterface
    fun fle_refreshTitle(title: String) {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebActionTask(fragment, title, WebActionTask.KIND_SET_TITLE_TEXT))
        }
    }

    @JavascriptInterface
    fun fle_reloadPage() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 16))
        }
    }

    /**
     * Handles each URL in turn. From API 33 it saves with no storage check; below that it checks
     * storage permissions for every URL. When they are missing, each iteration overwrites
     * uploadHelper and requests code 3 again. For example, three URLs without permission leave
     * uploadHelper holding the third.
     */
    @JavascriptInterface
    fun fle_saveImages(vararg imageUrls: String) {
        if (fragment.webView != null) {
            for (imageUrl in imageUrls) {
                if (Build.VERSION.SDK_INT >= 33) {
                    fragment.saveImageUrl(imageUrl)
                } else {
                    val permissions = PermissionConstants.storagePermissions
                    if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), *permissions)) {
                        fragment.saveImageUrl(imageUrl)
                    } else {
                        PermissionConstants.uploadHelper = WebPermissionRequest(fragment, imageUrl)
                        fragment.requestPermissions(permissions, 3)
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun fle_setBeneficiaryEnabled() {
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("flashbackyard://fe/beneficiary"), webView, fragment.webMetadata)
            }
        }
    }

    /**
     * Returns cod_enable in the result intent with RESULT_OK, then finishes the host unless it is
     * already finishing.
     */
    @JavascriptInterface
    fun fle_setCodEnabled(enabled: Boolean) {
        if (fragment.webView != null) {
            val hostActivity = fragment.getHostActivity()
            val intent = Intent()
            intent.putExtra("cod_enable", enabled)
            hostActivity.setResult(Activity.RESULT_OK, intent)
            val hostActivity2 = fragment.getHostActivity()
            (if (hostActivity2.isFinishing) null else hostActivity2)?.finish()
        }
    }

    @JavascriptInterface
    fun fle_setMessageButtonEnabled() {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(WebViewActionRunnable(fragment, 18))
        }
    }

    /**
     * Posts a ScreenBrightnessTask of the keep-screen-on kind carrying keepOn.
     */
    @JavascriptInterface
    fun fle_setScreenOnLight(keepOn: Boolean) {
        if (fragment.webView != null) {
            fragment.getHostActivity().runOnUiThread(ScreenBrightnessTask(fragment, keepOn, ScreenBrightnessTask.KIND_KEEP_SCREEN_ON))
        }
    }

    @JavascriptInterface
    fun fle_showPasswordPageTo(urls: String) {
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("flashbackyard://fe/electronicContract"), webView, fragment.webMetadata)
            }
        }
    }

    /**
     * Reads mToast before the WebView check; setText and show run on the calling bridge thread.
     * When a WebScanCodeFragment instance with an attached activity exists, scanning resumes on
     * that activity's UI thread.
     */
    @JavascriptInterface
    fun fle_showToast(message: String) {
        val dip = fragment.mToast
        if (fragment.webView != null) {
            dip.setText(message)
            dip.show()
            val activity = WebScanCodeFragment.instance
            if (activity != null) {
                val supportActivity = activity.activity
                supportActivity?.runOnUiThread { WebScanCodeFragment.resumeScanning() }
            }
        }
    }

    /**
     * With returnResult false, webConfigState starts with no handler; with true, it gets a
     * StartCameraScanHandler bound to the fragment. In both cases onResumeCallback is replaced
     * with a ReloadPageChecker holding the fragment and this bridge.
     */
    @JavascriptInterface
    fun fle_startCameraScan(returnResult: Boolean) {
        if (fragment.webView != null) {
            if (!returnResult) {
                fragment.webConfigState.start(fragment, fragment.getHostActivity(), null)
            } else {
                fragment.webConfigState.start(fragment, fragment.getHostActivity(), StartCameraScanHandler(fragment))
            }
            fragment.onResumeCallback = ReloadPageChecker(fragment, this)
        }
    }

    /**
     * Builds the URI before the WebView check. Both values are integers, so they need no encoding.
     * For example, bizType 2 and amount 500 give bizType=2&amount=500.
     */
    @JavascriptInterface
    fun fle_triggerBiometricAuth(bizType: Int, amount: Int) {
        val uriString = "velmebex://fe/triggerBiometricAuth?bizType=$bizType&amount=$amount"
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse(uriString), webView, fragment.webMetadata)
            }
        }
    }

    /**
     * Checks the general camera permissions rather than the scan set. When they are missing, it
     * keeps the token and URL in cameraHelper and requests code 0.
     */
    @JavascriptInterface
    fun fle_walletBiopsy(token: String, url: String) {
        if (fragment.webView != null) {
            val activity = fragment.requireActivity()
            val permissions = PermissionConstants.cameraPermissions
            if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                fragment.openCameraBiopsy(token, url)
            } else {
                PermissionConstants.cameraHelper = WebPermissionRequest(fragment, token, url)
                fragment.requestPermissions(permissions, 0)
            }
        }
    }

    /**
     * Checks storage permissions rather than camera permissions. When they are missing, it keeps a
     * WeakFragmentRef with pictureType in webViewRef and requests code 2.
     */
    @JavascriptInterface
    fun fle_walletImg(pictureType: Int) {
        if (fragment.webView != null) {
            val activity = fragment.requireActivity()
            val permissions = PermissionConstants.storagePermissions
            if (PermissionUtils.hasSelfPermissions(activity, *permissions)) {
                fragment.openTakePicture(pictureType)
            } else {
                PermissionConstants.webViewRef = WeakFragmentRef(fragment, pictureType)
                fragment.requestPermissions(permissions, 2)
            }
        }
    }

    /**
     * errorMessage is form-encoded with the platform default charset, while errorCode is appended
     * as a plain integer. For example, 502 with "Bad gateway" gives
     * code=502&errorMessage=Bad+gateway.
     */
    @JavascriptInterface
    fun fle_walletNetErrory(errorCode: Int, errorMessage: String) {
        val webView = fragment.webView
        if (webView != null) {
            val edipHandler = fragment.schemeHandler
            if (edipHandler != null) {
                edipHandler.interceptUrl(fragment.getHostActivity(), Uri.parse("velmebex://fe/errorByCode?code=" + errorCode + "&errorMessage=" + URLEncoder.encode(errorMessage)), webView, fragment.webMetadata)
            }
        }
    }
}
