package com.velmebex.scheme

import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.user.api.UserCacheService
import com.megvii.meglive_sdk.listener.DetectCallback
import com.megvii.meglive_sdk.listener.PreCallback
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import me.yokeyword.fragmentation.SupportActivity
import navigation.ActivityNavigator
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.noButton
import org.jetbrains.anko.okButton
import org.jetbrains.anko.yesButton

// The interceptor's services, each resolved from the singleton component on first use.
val mUserCacheServiceInitializer: () -> UserCacheService = {
    EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java).userCacheService()
}

val walletCacheApiInitializer: () -> WalletCacheApi = {
    EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java).walletCacheApi()
}

val flpForeignApiInitializer: () -> FlpForeignApi = {
    EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java).flpForeignApi()
}

/**
 * The wallet's face check (cameraBiopsy): once the SDK's pre-check passes (1000) the detection starts,
 * and its outcome goes to the page as faceRecognitionResults, as the fragment's own face check reports it.
 */
class WalletBiopsyCallback(
    private val interceptor: VelmeBexUserSchemaInterceptor,
    private val webView: WebView
) : PreCallback, DetectCallback {
    override fun onPreStart() {}

    override fun onPreFinish(token: String?, errorCode: Int, errorMessage: String?) {
        if (errorCode == 1000) {
            interceptor.megLiveManager?.setVerticalDetectionType(0)
            interceptor.megLiveManager?.startDetect(this)
        } else {
            report(false)
        }
    }

    override fun onDetectFinish(token: String?, errorCode: Int, errorMessage: String?, data: String?) {
        report(errorCode == 1000)
    }

    private fun report(success: Boolean) {
        val result = if (success) "success" else "fail"
        webView.post { webView.loadUrl("javascript:faceRecognitionResults('$result')") }
    }
}

/** Leaving the ID-card pages: confirming closes the web page, declining stays. */
fun closeIdCardCallback(activity: SupportActivity): AlertBuilder<DialogInterface>.() -> Unit = {
    yesButton { activity.finish() }
    noButton { it.dismiss() }
}

/**
 * The result of closing biometric payment (biologyVerifyClose) goes to the page that asked, as the
 * biometric status does: 'true' while it stays on (the unbind failed), 'false' once it is off.
 */
fun unbindCallback(bizType: Int): (Any?) -> Unit = { result ->
    val webView = ActivityNavigator.webViewRef?.get()
    val enabled = result !is SingleResult.Success<*>
    webView?.post { webView.loadUrl("javascript:on_fle_biometric_status_result('$enabled')") }
}

/** Error 500101: after the message the user goes back to the main tabs. */
fun mainPageCallback(interceptor: VelmeBexUserSchemaInterceptor): AlertBuilder<DialogInterface>.() -> Unit = {
    okButton {
        val activity = ExpressApplication.instance!!.currentActivity
        if (activity != null) {
            EntryPointAccessors.fromApplication(ExpressApplication.instance(), ExpressEntryPointEleven::class.java)
                .createMainApi().start(activity, null)
        }
    }
}

/** Error 200042: after the message the user goes to registration. */
fun registerPageCallback(interceptor: VelmeBexUserSchemaInterceptor): AlertBuilder<DialogInterface>.() -> Unit = {
    okButton {
        val activity = ExpressApplication.instance!!.currentActivity
        if (activity != null) {
            ActivityNavigator.startActivity(
                activity, UserShellActivity::class.java,
                arrayOf("fragment_class_name" to "com.velmebex.express.register.RegisterFragment")
            )
        }
    }
}

/** Back to the login screen as a new task, showing [fragmentClassName] (with [params], if any). */
fun toLoginAction(
    interceptor: VelmeBexUserSchemaInterceptor,
    context: Context,
    fragmentClassName: String,
    params: Bundle?
): suspend CoroutineScope.() -> Unit = {
    val intent = Intent.makeRestartActivityTask(ComponentName(context, LoginActivity::class.java))
    intent.putExtra("fragment_class_name", fragmentClassName)
    if (params != null) {
        intent.putExtra("params", params)
    }
    context.startActivity(intent)
}
