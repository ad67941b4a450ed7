/*
 * Logs the cached user in again against the server and then restores the FCP and FLP sessions tied
 * to that user. reLogin picks the cached KA user over the common user and launches a main-thread
 * coroutine that calls the matching re-login endpoint through a newly built Retrofit client. A
 * success, or error code 100101, leads to a version check: an unchanged, non-compulsory version
 * put off within the window logs in at once, and anything else shows a dialog that cannot be
 * dismissed by touching outside it, offering the APK download or a later login. Any other error
 * shows the server message and, once confirmed, clears the cached login and restarts the task at
 * the login screen. The lateinit API fields must be assigned before any of these paths run.
 */
package com.velmebex.express.session

import android.text.TextUtils
import config.ConfigManager
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.express.R
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.api.pub.VersionInfo
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.download.ApkDownloadTask
import com.velmebex.core.download.ApkUpdateCallback
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.service.BLoginService
import com.velmebex.express.login.service.LoginService
import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import login.SessionHandle

/**
 * Implements SessionHandle through reLogin; the other public methods are reached from the dialog
 * callbacks and coroutine blocks below, which receive this instance as manager.
 */
class ReLoginManager : SessionHandle {
    /**
     * Resolved from Koin on first access, so UserCacheService must be registered in the container
     * before any re-login runs.
     */
    private val mUserCacheService: UserCacheService by lazy { KoinJavaComponent.get(UserCacheService::class.java) }
    /**
     * Assigned from outside; loginUser reads it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var flpForeignApi: FlpForeignApi

    /**
     * Chooses between logging the KA user in directly and showing the update dialog. The caller
     * saves version_info only after this returns, so the saved VersionInfo compared here is the
     * one from the previous re-login.
     */
    fun notifyKaVersionUpdate(userData: KAUserData, loginFcp: Boolean) {
        val curTime = System.currentTimeMillis()
        val lastTime = ConfigManager.getString("last_notify_time")
        // flag is the time in ms since the user last chose to upgrade later; it is 0 when nothing
        // was stored, which lies outside the window below, so the dialog is shown.
        val flag = if (!TextUtils.isEmpty(lastTime)) curTime - lastTime!!.toLong() else 0L
        val versionInfo: VersionInfo? = ConfigManager.get(VersionInfo::class.java, "version_info")
        // False when no version has been saved yet; the !! assumes the server sent version_info.
        val sameVersion = versionInfo?.let { versionInfo.version == userData.version_info!!.version } ?: false
        // 259200000 ms = 3 days since the last prompt
        if (flag in 1..259199999) {
            // Inside the window only an unchanged, non-compulsory version skips the dialog. For
            // example, a delay chosen one day ago (86400000 ms) with the same version logs in at
            // once, while a compulsory flag falls through to the dialog.
            if (!sameVersion || userData.version_info?.compulsory == true) {
            } else {
                loginKaUser(userData, loginFcp)
                return
            }
        }
        // When there is no current activity, or it is finishing, neither a dialog nor a login
        // happens.
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            if (activity.isFinishing.not()) {
                activity.alert(userData.version_info?.release_note ?: "", activity.getString(R.string.new_version_found)) {
                    versionUpdateDialogCallback(activity, userData, this@ReLoginManager, loginFcp)
                }.build()
            } else null
        }?.apply {
            // The dialog is built first, then made non-cancelable, then shown, so the user must
            // pick a button.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            this.show()
        }
    }

    /**
     * Makes the same decision as notifyKaVersionUpdate for a common user and passes loginFlp on to
     * loginUser.
     */
    fun notifyVersionUpdate(userData: UserData, loginFcp: Boolean, loginFlp: Boolean) {
        val curTime = System.currentTimeMillis()
        val lastTime = ConfigManager.getString("last_notify_time")
        val flag = if (!TextUtils.isEmpty(lastTime)) curTime - lastTime!!.toLong() else 0L
        val versionInfo: VersionInfo? = ConfigManager.get(VersionInfo::class.java, "version_info")
        val sameVersion = versionInfo?.let { versionInfo.version == userData.version_info!!.version } ?: false

        // 259200000 ms = 3 days since the last prompt
        if (flag in 1..259199999) {
            // A compulsory update or a new version falls through to the dialog even inside the
            // window.
            if (userData.version_info!!.compulsory || !sameVersion) {
            } else {
                loginUser(userData, loginFcp, loginFlp)
                return
            }
        }
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            if (activity.isFinishing.not()) {
                // Unlike the KA variant, the dialog is shown here before the apply block makes it
                // non-cancelable.
                activity.alert(userData.version_info?.release_note ?: "", activity.getString(R.string.new_version_found)) {
                    versionUpdateCallback(activity, userData, this@ReLoginManager, loginFcp, loginFlp)
                }.show()
            } else null
        }?.apply {
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
        }
    }

    fun getUserCacheService(): UserCacheService {
        return mUserCacheService
    }

    /**
     * The KA user wins when both are cached, and loginFlp is not passed on for it; with neither
     * cached nothing happens.
     */
    override fun reLogin(loginFcp: Boolean, loginFlp: Boolean) {
        val userData = getUserCacheService().commonUser()
        val kaData = getUserCacheService().kaUser()
        if (kaData != null) {
            // Runs on the main thread because the block may open dialogs; the network call
            // suspends rather than blocking.
            GlobalScope.launch(Dispatchers.Main, block = reLoginKaUserBlock(kaData, this, loginFcp))
        } else if (userData != null) {
            GlobalScope.launch(Dispatchers.Main, block = reLoginUserBlock(userData, this, loginFcp, loginFlp))
        }
    }

    /**
     * Saves the user and re-registers the push token, then restores only the FCP and FLP sessions
     * the caller asked for.
     */
    fun loginUser(userData: UserData, loginFcp: Boolean, loginFlp: Boolean) {
        getUserCacheService().saveUser(userData)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.RE_LOGIN.description)
        if (loginFcp) {
            // Both open_user_id and user_pin must be non-empty; otherwise the stored FCP login is
            // cleared instead of attempted.
            if (TextUtils.isEmpty(userData.profile?.open_user_id) || TextUtils.isEmpty(userData.profile?.user_pin)) {
                fcpCacheApi.clearFcpLogin()
            } else {
                // Both values were checked non-empty just above, so the assertions hold here.
                fcpForeignApi.fcpLogin(OpenLoginBody(userData.profile?.open_user_id!!, userData.profile?.user_pin!!))
            }
        }
        if (loginFlp) {
            // An FLP login needs both flp_open_user_id and flp_pin; when either is empty nothing
            // is done and the wallet login is left as it was.
            if (TextUtils.isEmpty(userData.profile?.flp_open_user_id) || TextUtils.isEmpty(userData.profile?.flp_pin)) {
            } else {
                val walletLoginBody =
                    WalletLoginBody(userData.profile?.flp_open_user_id ?: "", userData.profile?.flp_pin ?: "")
                flpForeignApi.openLogin(walletLoginBody)
            }
        }
    }

    /**
     * KA counterpart of loginUser; it restores only the FCP session.
     */
    fun loginKaUser(userData: KAUserData, loginFcp: Boolean) {
        getUserCacheService().saveKaUser(userData)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.RE_LOGIN.description)
        if (loginFcp) {
            if (TextUtils.isEmpty(userData.profile?.open_user_id) || TextUtils.isEmpty(userData.profile?.user_pin)) {
                fcpCacheApi.clearFcpLogin()
            } else {
                fcpForeignApi.fcpLogin(OpenLoginBody(userData.profile?.open_user_id!!, userData.profile?.user_pin!!))
            }
        }
    }

    /**
     * Set from outside like flpForeignApi: fcpCacheApi and fcpForeignApi are read by both login
     * methods, and flpCacheApi by reLoginFailed.
     */
    lateinit var fcpCacheApi: FcpCacheApi
    lateinit var fcpForeignApi: FcpForeignApi
    lateinit var flpCacheApi: WalletCacheApi
}

/** The version prompt for a KA user: upgrade now downloads the APK; a non-compulsory one may wait and log in. */
private fun AlertBuilder<DialogInterface>.versionUpdateDialogCallback(
    activity: Activity, userData: KAUserData, manager: ReLoginManager, loginFcp: Boolean
) {
    // Starts an ApkDownloadTask with the server's download_url and the file name; no login follows
    // on this button.
    positiveButton(activity.getString(R.string.upgrade_now)) {
        ApkDownloadTask(activity, ApkUpdateCallback(activity)).execute(userData.version_info!!.download_url, "flash_express.apk")
    }
    // The later button exists only when compulsory is exactly false, so a null compulsory leaves
    // only the upgrade button on a non-cancelable dialog.
    if (userData.version_info?.compulsory == false) {
        negativeButton(activity.getString(R.string.upgrade_later)) {
            manager.loginKaUser(userData, loginFcp)
            // Storing the time starts the window, so the next re-login with the same
            // non-compulsory version skips the dialog.
            ConfigManager.put("last_notify_time", System.currentTimeMillis().toString())
        }
    }
}

/** The version prompt for a C user, as for the KA user with the wallet login as well. */
private fun AlertBuilder<DialogInterface>.versionUpdateCallback(
    activity: Activity, userData: UserData, manager: ReLoginManager, loginFcp: Boolean, loginFlp: Boolean
) {
    positiveButton(activity.getString(R.string.upgrade_now)) {
        // A missing version_info here passes an empty URL to the task.
        ApkDownloadTask(activity, ApkUpdateCallback(activity)).execute(userData.version_info?.download_url ?: "", "flash_express.apk")
    }
    if (userData.version_info?.compulsory == false) {
        negativeButton(activity.getString(R.string.upgrade_later)) {
            manager.loginUser(userData, loginFcp, loginFlp)
            ConfigManager.put("last_notify_time", System.currentTimeMillis().toString())
        }
    }
}

/**
 * Builds a new Retrofit on every call, sharing the HTTP client and reading the base URL from
 * ApiUrlProvider at that moment.
 */
private fun reLoginService(): Retrofit = Retrofit.Builder()
    .client(HttpClientProvider.getClientInstance())
    .addConverterFactory(GsonConverterFactory.create())
    .baseUrl(ApiUrlProvider.fetchCallUrl())
    .build()

/** Logs the cached KA user in again by its tid and session; a new version is offered first. */
private fun reLoginKaUserBlock(
    kaData: KAUserData, manager: ReLoginManager, loginFcp: Boolean
): suspend CoroutineScope.() -> Unit = {
    try {
        // With throwOnUnhandled, unhandled server errors arrive as the FlashErrorResponse caught
        // below, with the decoded body in errorResponse.
        val responseData: ResponseData<KAUserData>? = reLoginService().create(BLoginService::class.java)
            .businessReLogin(BusinessReLoginBody(tid = kaData.tid, sessionid = kaData.sessionid))
            .awaitFlashResponse(throwOnUnhandled = true, type = object : TypeToken<ResponseData<KAUserData>>() {}.type)
        // Only code 1 counts as success; any other code that does not throw is ignored.
        if (responseData?.code == 1) {
            if (responseData.data.version_info != null) {
                manager.notifyKaVersionUpdate(responseData.data, loginFcp)
            } else {
                manager.loginKaUser(responseData.data, loginFcp)
            }
            // Runs after the decision above, and also when version_info is null.
            ConfigManager.save(responseData.data.version_info, "version_info")
        }
    } catch (e: FlashErrorResponse) {
        (e.errorResponse as? ResponseData<KAUserData>)?.let {
            // Code 100101 carries user data in the error body and goes to the version check
            // instead of the failure dialog.
            if (it.code == 100101) {
                manager.notifyKaVersionUpdate(it.data, loginFcp)
            } else {
                reLoginFailed(manager, it.message)
            }
            ConfigManager.save(it.data?.version_info, "version_info")
        }
    } catch (e: IOException) {
        // Network failures are only logged: there is no retry and no dialog, and the cached user
        // is kept.
        e.printStackTrace()
    }
}

/** Logs the cached C user in again by its tid and session; a new version is offered first. */
private fun reLoginUserBlock(
    userData: UserData, manager: ReLoginManager, loginFcp: Boolean, loginFlp: Boolean
): suspend CoroutineScope.() -> Unit = {
    try {
        // Counterpart of the KA block for a common user, calling relogin on LoginService and
        // carrying loginFlp through.
        val responseData: ResponseData<UserData>? = reLoginService().create(LoginService::class.java)
            .relogin(ReLoginRequestBody(tid = userData.tid, sessionid = userData.sessionid))
            .awaitFlashResponse(throwOnUnhandled = true, type = object : TypeToken<ResponseData<UserData>>() {}.type)
        if (responseData?.code == 1) {
            if (responseData.data.version_info != null) {
                manager.notifyVersionUpdate(responseData.data, loginFcp, loginFlp)
            } else {
                manager.loginUser(responseData.data, loginFcp, loginFlp)
            }
            ConfigManager.save(responseData.data.version_info, "version_info")
        }
    } catch (e: FlashErrorResponse) {
        (e.errorResponse as? ResponseData<UserData>)?.let {
            // As in the KA block, 100101 goes to the version check and every other error code to
            // reLoginFailed.
            if (it.code == 100101) {
                manager.notifyVersionUpdate(it.data, loginFcp, loginFlp)
            } else {
                reLoginFailed(manager, it.message)
            }
            ConfigManager.save(it.data?.version_info, "version_info")
        }
    } catch (e: IOException) {
        // As in the KA block, an IOException leaves the cached user untouched.
        e.printStackTrace()
    }
}

/** A refused re-login: the message, then the cached login is cleared and the login screen starts anew. */
private fun reLoginFailed(manager: ReLoginManager, message: String) {
    // Without a live activity the failure is dropped and the cached login stays.
    val activity = ExpressApplication.instance!!.currentActivity?.takeIf { !it.isFinishing } ?: return
    activity.alert(message, null) {
        positiveButton(android.R.string.yes) {
            // Clearing happens only on confirm; only outside touches are blocked, so the back key
            // can still cancel the dialog without clearing.
            manager.getUserCacheService().cleanUser()
            manager.flpCacheApi.clearWalletLogin()
            // makeRestartActivityTask clears the current task and starts LoginActivity as its new
            // root, and the extra passes a fragment class name along.
            val intent = Intent.makeRestartActivityTask(ComponentName(activity, "com.beldalio.express.launcher.index.LoginActivity"))
            intent.putExtra("fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment")
            activity.startActivity(intent)
        }
    }.show().setCanceledOnTouchOutside(false)
}
