package com.velmebex.express.session

import android.text.TextUtils
import config.ConfigManager
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.impl.FcpCacheApiImpl
import com.velmebex.creditpay.impl.FcpForeignApiImpl
import com.velmebex.express.R
import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.flp.api.impl.FlpForeignApiImpl
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.api.pub.VersionInfo
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import org.jetbrains.anko.alert
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import p6.a_2

class ReLoginManager : a_2 {
    private val mUserCacheService: UserCacheService by lazy { KoinJavaComponent.get(UserCacheService::class.java) }
    lateinit var flpForeignApi: FlpForeignApiImpl

    fun notifyKaVersionUpdate(userData: KAUserData, loginFcp: Boolean) {
        val curTime = System.currentTimeMillis()
        val lastTime = ConfigManager.getString("last_notify_time")
        // No stored time gives 0, which falls outside the window below and forces the prompt; a
        // non-numeric value makes toLong throw.
        val flag = if (!TextUtils.isEmpty(lastTime)) curTime - lastTime!!.toLong() else 0L
        val versionInfo: VersionInfo? = ConfigManager.get(VersionInfo::class.java, "version_info")
        // False when no version info is cached; if one is cached, a null version_info on the user
        // throws.
        val sameVersion = versionInfo?.let { versionInfo.version == userData.version_info!!.version } ?: false
        // 259200000 ms = 3 days since the last prompt
        if (flag in 1..259199999) {
            // Inside the window, a changed or compulsory version still prompts; otherwise login
            // proceeds without any dialog.
            if (!sameVersion || userData.version_info?.compulsory == true) {
            } else {
                loginKaUser(userData, loginFcp)
                return
            }
        }
        // With no current activity, or a finishing one, no dialog appears and this call logs
        // nothing in.
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            if (activity.isFinishing.not()) {
                activity.alert(userData.version_info?.release_note ?: "", activity.getString(R.string.new_version_found)) {
                    versionUpdateDialogCallback(activity, userData, this@ReLoginManager, loginFcp)
                }.build()
            } else null
        }?.apply {
            // The dialog cannot be dismissed, so the user must act through its callback.
            this.setCancelable(false)
            this.setCanceledOnTouchOutside(false)
            this.show()
        }
    }

    fun notifyVersionUpdate(userData: UserData, loginFcp: Boolean, loginFlp: Boolean) {
        val curTime = System.currentTimeMillis()
        val lastTime = ConfigManager.getString("last_notify_time")
        val flag = if (!TextUtils.isEmpty(lastTime)) curTime - lastTime!!.toLong() else 0L
        val versionInfo: VersionInfo? = ConfigManager.get(VersionInfo::class.java, "version_info")
        val sameVersion = versionInfo?.let { versionInfo.version == userData.version_info!!.version } ?: false

        // 259200000 ms = 3 days since the last prompt
        if (flag in 1..259199999) {
            // Unlike the KA variant, a null version_info throws here before the window logic
            // matters.
            if (userData.version_info!!.compulsory || !sameVersion) {
            } else {
                loginUser(userData, loginFcp, loginFlp)
                return
            }
        }
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            if (activity.isFinishing.not()) {
                activity.alert(userData.version_info?.release_note ?: "", activity.getString(R.string.new_version_found)) {
                    versionUpdateCallback(activity, userData, this@ReLoginManager, loginFcp, loginFlp)
                }.show()
            } else null
        }?.setCanceledOnTouchOutside(false)
    }

    fun getUserCacheService(): UserCacheService {
        return mUserCacheService
    }

    fun reLogin(loginFcp: Boolean, loginFlp: Boolean) {
        val userData = getUserCacheService().commonUser()
        val kaData = getUserCacheService().kaUser()
        // A cached KA user takes precedence; with neither cached, nothing happens.
        if (kaData != null) {
            GlobalScope.launch(Dispatchers.Main, block = reLoginKaUserBlock(kaData, this, loginFcp))
        } else if (userData != null) {
            GlobalScope.launch(Dispatchers.Main, block = reLoginUserBlock(userData, this, loginFcp, loginFlp))
        }
    }

    fun loginUser(userData: UserData, loginFcp: Boolean, loginFlp: Boolean) {
        // The user is cached before the push token is re-registered and the sub-logins start.
        getUserCacheService().saveUser(userData)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.RE_LOGIN.description)
        if (loginFcp) {
            // Missing id or pin clears any stored FCP login instead of attempting one.
            if (TextUtils.isEmpty(userData.profile?.open_user_id) || TextUtils.isEmpty(userData.profile?.user_pin)) {
                fcpCacheApi.clearFcpLogin()
            } else {
                fcpForeignApi.fcpLogin(OpenLoginBody(userData.profile?.open_user_id!!, userData.profile?.user_pin!!))
            }
        }
        if (loginFlp) {
            // Missing FLP credentials skip the wallet login and leave existing wallet state
            // untouched.
            if (TextUtils.isEmpty(userData.profile?.flp_open_user_id) || TextUtils.isEmpty(userData.profile?.flp_pin)) {
            } else {
                val walletLoginBody =
                    WalletLoginBody(userData.profile?.flp_open_user_id ?: "", userData.profile?.flp_pin ?: "")
                flpForeignApi.openLogin(walletLoginBody)
            }
        }
    }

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
     * Must be assigned before any login with loginFcp true, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fcpCacheApi: FcpCacheApiImpl
    lateinit var fcpForeignApi: FcpForeignApiImpl
    lateinit var flpCacheApi: WalletCacheImpl
}
