/*
 * Refreshes a cached login session by posting the cached tid and sessionid to a relogin endpoint:
 * the business endpoint when a KA user is cached, otherwise the common one. A successful response
 * saves the returned user, re-registers the notification token and, on request, logs the credit
 * (fcp) and wallet (flp) services back in. When the response carries version_info, an upgrade
 * dialog may come first, throttled by the "last_notify_time" and "version_info" entries in
 * AppProfileStore that reLogin and the notify methods share. Error code 100101 takes the same
 * upgrade path. Any other server error offers a dialog that wipes the cached user and restarts at
 * the login screen.
 */
package com.velmebex.express.session

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import com.velmebex.core.app.ApiUrlProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.download.ApkDownloadTask
import com.velmebex.core.download.ApkUpdateCallback
import com.velmebex.core.net.HttpClientProvider
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.flp.api.WalletLoginBody
import com.velmebex.express.login.data.BusinessReLoginBody
import com.velmebex.express.login.data.ReLoginRequestBody
import com.velmebex.express.login.service.BLoginService
import com.velmebex.express.login.service.LoginService
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.user.api.pub.VersionInfo
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import com.google.gson.reflect.TypeToken
import com.velmebex.express.session.api.IReLogin
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.alert
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import profile.AppProfileStore
import java.io.IOException
import com.velmebex.express.R

/**
 * Injection fills the four APIs below through field injection, so they must be set before any
 * method runs; using them earlier throws UninitializedPropertyAccessException.
 */
class ReLogin @Inject constructor() :
    IReLogin {

    @Inject
    lateinit var flpForeignApi: FlpForeignApi

    @Inject
    lateinit var fcpForeignApi: FcpForeignApi

    @Inject
    lateinit var fcpCacheApi: FcpCacheApi

    @Inject
    lateinit var walletCacheApi: WalletCacheApi

    /**
     * The user cache comes from a Hilt entry point on the application instance, resolved once on
     * first access, so ExpressApplication.instance() must be ready by then.
     */
    private val userCacheLazy: Lazy<UserCacheService> = lazy {
        EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java
        ).userCacheService()
    }

    val mUserCacheService: UserCacheService get() = userCacheLazy.value

    /**
     * Saves the KA user and re-registers the push token. When reLoginCredit is set, it logs the
     * credit service in only if both open_user_id and user_pin are non-empty, and otherwise clears
     * the credit login. TextUtils.isEmpty is true for null, so the !! below are reached only after
     * both values were seen as non-null.
     */
    fun bReloginSuccess(data: KAUserData, reLoginCredit: Boolean = false) {
        mUserCacheService.saveKaUser(data)
        TokenRegister.sendRegistrationToServer(from = TokenRequestFrom.RE_LOGIN.description)
        if (reLoginCredit) {
            if (!TextUtils.isEmpty(data.profile?.open_user_id) && !TextUtils.isEmpty(
                    data.profile?.user_pin
                )
            ) {
                fcpForeignApi.fcpLogin(
                    OpenLoginBody(
                        data.profile?.open_user_id !!,
                        data.profile?.user_pin !!
                    )
                )
            } else {
                fcpCacheApi.clearFcpLogin()
            }
        }
    }

    /**
     * Decides whether to skip the upgrade dialog. A missing last_notify_time gives during = 0,
     * which is outside 1 until 259,200,000 ms (3 days), so the dialog shows. A "later" tap one day
     * ago gives during = 86,400,000, inside the window, and the dialog is skipped only if the
     * update is not compulsory and the cached version equals the incoming one.
     */
    fun notifyBVersionUpdata(data: KAUserData, reLoginCredit: Boolean = false) {
        val now = System.currentTimeMillis()
        val lastNotifyTime = AppProfileStore.getCustomAppProfile("last_notify_time")
        val during = if (TextUtils.isEmpty(lastNotifyTime)) {
            0L
        } else {
            // The stored value must be a decimal millisecond string, as written by the "later"
            // button; anything else makes toLong throw.
            now - lastNotifyTime!!.toLong()
        }
        var shouldGetUpdate = false
        // reLogin saves version_info only after this method returns, so this reads the previous
        // response's version, and a match means this version was already offered.
        val versionInfo = AppProfileStore.getAnyObject("version_info", VersionInfo::class.java)

        if (versionInfo != null) {
            //记录的跟拉的一致
            shouldGetUpdate = versionInfo.version == data.version_info!!.version
        }

        // compulsory == false is false for a null flag, so a missing flag always shows the dialog.
        if (during in 1 until 1000L * 60 * 60 * 24 * 3 && data.version_info?.compulsory == false &&
            shouldGetUpdate) {
            bReloginSuccess(data, reLoginCredit)
            return
        }

        // With no top activity, or one that is finishing, no dialog is built and bReloginSuccess
        // is not called on this path.
        val mTopActivity = ExpressApplication.instance().mTopActivity?.takeIf { !it.isFinishing }
        // "Upgrade now" downloads the APK as flash_express.apk and does not run the success
        // handling.
        val dialog = mTopActivity?.alert(data.version_info?.release_note ?: "", mTopActivity.getString(R.string.new_version_found)) {
            positiveButton(mTopActivity.getString(R.string.upgrade_now)) {
                val apkDownloadTask = ApkDownloadTask(mTopActivity, ApkUpdateCallback(mTopActivity))
                apkDownloadTask.execute(data.version_info !!.download_url, "flash_express" + ".apk")
            }
            // Only a non-compulsory update gets a "later" button. It finishes the relogin and
            // stamps the current time, which starts the 3-day quiet window checked above.
            if (data.version_info?.compulsory == false) {
                negativeButton(mTopActivity.getString(R.string.upgrade_later)) {

                    bReloginSuccess(data, reLoginCredit)

                    AppProfileStore.addCustomAppProfile("last_notify_time", System.currentTimeMillis().toString())
                }
            }
        }?.build()
        // The dialog can't be dismissed by back or an outside tap, so a compulsory update leaves
        // only the upgrade button.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Common-user counterpart of notifyBVersionUpdata. It passes the wallet flag on to
     * reloginSuccess, reads compulsory through !!, and falls back to an empty download URL.
     */
    fun notifyVersionUpdate(data: UserData, reLoginCredit: Boolean = false, reLoginWallet: Boolean = false) {
        val now = System.currentTimeMillis()
        val lastNotifyTime = AppProfileStore.getCustomAppProfile("last_notify_time")
        val during = if (TextUtils.isEmpty(lastNotifyTime)) {
            0L
        } else {
            now - lastNotifyTime!!.toLong()
        }
        var shouldGetUpdate = false
        val versionInfo = AppProfileStore.getAnyObject("version_info", VersionInfo::class.java)

        if (versionInfo != null) {
            //记录的跟拉的一致
            shouldGetUpdate = versionInfo.version == data.version_info!!.version
        }

        // Same 3-day window and version match as the KA path, e.g. a "later" tap 4 days ago
        // (345,600,000 ms) is outside the range and shows the dialog again.
        if (during in 1 until 1000L * 60 * 60 * 24 * 3 && !data.version_info !!.compulsory && shouldGetUpdate) {
            reloginSuccess(data, reLoginCredit, reLoginWallet)
            return
        }

        val mTopActivity = ExpressApplication.instance().mTopActivity?.takeIf { !it.isFinishing }
        val dialog = mTopActivity?.alert(data.version_info?.release_note ?: "", mTopActivity?.getString(R.string.new_version_found)) {
            positiveButton(mTopActivity.getString(R.string.upgrade_now)) {
                val apkDownloadTask = ApkDownloadTask(mTopActivity, ApkUpdateCallback(mTopActivity))
                apkDownloadTask.execute(data.version_info?.download_url ?: "", "flash_express" + ".apk")
            }
            if (data.version_info?.compulsory == false) {
                negativeButton(mTopActivity.getString(R.string.upgrade_later)) {

                    reloginSuccess(data, reLoginCredit, reLoginWallet)

                    AppProfileStore.addCustomAppProfile("last_notify_time", System.currentTimeMillis().toString())
                }
            }
        }?.build()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
    }

    /**
     * Saves the common user and re-registers the push token. Credit is relogged only when both
     * open_user_id and user_pin are non-empty, and cleared otherwise. The wallet is relogged only
     * when both flp fields are non-empty, and is left as it was otherwise.
     */
    fun reloginSuccess(data: UserData, reLoginCredit: Boolean = false, reLoginWallet: Boolean = false) {
        mUserCacheService.saveUser(data)
        TokenRegister.sendRegistrationToServer(from = TokenRequestFrom.RE_LOGIN.description)

        if (reLoginCredit) {
            if (!TextUtils.isEmpty(data.profile?.open_user_id)) {
                if (!TextUtils.isEmpty(data.profile?.user_pin)) {
                    // relogin
                    fcpForeignApi.fcpLogin(
                        OpenLoginBody(
                            data.profile?.open_user_id !!,
                            data.profile?.user_pin !!
                        )
                    )
                } else {
                    fcpCacheApi.clearFcpLogin()
                }
            } else {
                fcpCacheApi.clearFcpLogin()
            }
        }

        if (reLoginWallet) {
            //   如果login.do 返回的 profile中有 flp_open_id  和 flp_pin 进行relogin
            if (!TextUtils.isEmpty(data.profile?.flp_open_user_id)) {
                if (!TextUtils.isEmpty(data.profile?.flp_pin)) {
                    // relogin
                    walletLogin(WalletLoginBody(data.profile?.flp_open_user_id ?: "", data.profile?.flp_pin ?: ""))
                }
            }
        }
    }

    /**
     * Single entry point for the wallet open-login, used by reloginSuccess.
     */
    private fun walletLogin(body: WalletLoginBody) {
        flpForeignApi.openLogin(body)
    }

    /**
     * Logs out of the wallet (flp) service.
     */
    override fun flashMoneyLogOut() {
        flpForeignApi.openLogout()
    }

    /**
     * Delegates to the credit (fcp) login; the !! on these non-null String parameters have no
     * effect.
     */
    override fun flashMoneyLogin(openUserId: String, userPin: String) {
        fcpForeignApi.fcpLogin(OpenLoginBody(openUserId !!, userPin !!))
    }

    /**
     * A cached KA user takes precedence over a common user, and with neither cached nothing
     * happens. Each branch runs in a GlobalScope coroutine on the main dispatcher so it can show
     * dialogs, and the coroutine is not tied to any screen's lifecycle.
     */
    override fun reLogin(reLoginCredit: Boolean, reLoginWallet: Boolean) {

        val userData = mUserCacheService.commonUser()
        val kaUser = mUserCacheService.kaUser()
        if (kaUser != null) {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // A new Retrofit instance is built per call on the shared HTTP client and the
                    // current base URL from ApiUrlProvider, sending the cached KA tid and
                    // sessionid.
                    val call: Call<ResponseData<KAUserData>> = Retrofit.Builder()
                        .client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(ApiUrlProvider.fetchCallUrl())
                        .build().create(BLoginService::class.java).businessReLogin(
                            BusinessReLoginBody(
                                tid = kaUser.tid,
                                sessionid = kaUser.sessionid
                            )
                        )
                    // The explicit TypeToken gives the parser the full generic type
                    // ResponseData<KAUserData>. Server errors reach the FlashErrorResponse handler
                    // and network failures reach the IOException handler.
                    val responseData: ResponseData<KAUserData>? = call.awaitFlashResponse(
                        throwOnUnhandled = true,
                        type = object : TypeToken<ResponseData<KAUserData>>() {}.type
                    )

                    // Only code 1 counts as success. The new version_info is saved after the
                    // notify call, so that call compares against the previous response's version.
                    if (responseData?.code == 1) {
                        // 版本更新
                        if (responseData.data.version_info != null) {
                            notifyBVersionUpdata(responseData.data, reLoginCredit)
                        } else {
                            bReloginSuccess(responseData.data, reLoginCredit)
                        }
                        //存储上次获取的version
                        AppProfileStore.saveAnyObject("version_info", responseData.data.version_info)
                    }
                } catch (e: FlashErrorResponse) {
                    (e.errorResponse as? ResponseData<KAUserData>)?.let {
                        // Code 100101 reuses the upgrade flow with the error body's data, which
                        // must be present for the !!.
                        if (e.errorResponse.code == 100101) {
                            notifyBVersionUpdata(it.data !!, reLoginCredit)
                        } else {
                            // Any other error shows the server message. Confirming clears the
                            // cached user and the wallet login, then restarts the task at the
                            // login activity with the index fragment named as an extra.
                            val mTopActivity = ExpressApplication.instance().mTopActivity?.takeIf { !it.isFinishing }
                            mTopActivity?.let { activity ->
                                activity.alert(e.errorResponse.message, null) {
                                    positiveButton(android.R.string.yes) {
                                        // reLogin error: clear the cached login and restart at the login screen
                                        mUserCacheService.cleanUser()
                                        walletCacheApi.clearWalletLogin()
                                        val intent = Intent.makeRestartActivityTask(ComponentName(activity, "com.beldalio.express.launcher.index.LoginActivity"))
                                        intent.putExtra("fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment")
                                        activity.startActivity(intent)
                                    }
                                }.show()?.setCanceledOnTouchOutside(false)
                            }
                        }
                        // The error response's version_info is cached too, so the next version
                        // match compares against it.
                        AppProfileStore.saveAnyObject("version_info", it.data?.version_info)
                    }
                } catch (e: IOException) {
                    // Network failures are only logged, and the cached session stays as it was.
                    e.printStackTrace()
                }
            }
        } else if (userData != null) {
            //用loginResponse中的session和tid进行重登
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val call: Call<ResponseData<UserData>> = Retrofit.Builder()
                        .client(HttpClientProvider.getClientInstance())
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl(ApiUrlProvider.fetchCallUrl())
                        .build().create(LoginService::class.java).relogin(
                            ReLoginRequestBody(
                                tid = userData.tid,
                                sessionid = userData.sessionid
                            )
                        )

                    val responseData: ResponseData<UserData>? = call.awaitFlashResponse(
                        throwOnUnhandled = true,
                        type = object : TypeToken<ResponseData<UserData>>() {}.type
                    )

                    // The new version_info is stored only after the notify call, so the comparison
                    // uses the previously stored value.
                    if (responseData?.code == 1) {
                        // 版本更新
                        if (responseData.data.version_info != null) {
                            notifyVersionUpdate(responseData.data, reLoginCredit, reLoginWallet)
                        } else {
                            reloginSuccess(responseData.data, reLoginCredit, reLoginWallet)
                        }
                        //存储上次获取的version
                        AppProfileStore.saveAnyObject("version_info", responseData.data.version_info)
                    }
                } catch (e: FlashErrorResponse) {
                    (e.errorResponse as? ResponseData<UserData>)?.let {
                        // Code 100101 again goes through the upgrade flow and needs the error
                        // body's data to be non-null.
                        if (e.errorResponse.code == 100101) {
                            notifyVersionUpdate(it.data !!, reLoginCredit, reLoginWallet)
                        } else {
                            // Other errors end the session after confirmation, as in the KA
                            // branch; the credit login is not cleared here.
                            val mTopActivity = ExpressApplication.instance().mTopActivity?.takeIf { !it.isFinishing }
                            mTopActivity?.let { activity ->
                                activity.alert(e.errorResponse.message, null) {
                                    positiveButton(android.R.string.yes) {
                                        // reLogin error: clear the cached login and restart at the login screen
                                        mUserCacheService.cleanUser()
                                        walletCacheApi.clearWalletLogin()
                                        val intent = Intent.makeRestartActivityTask(ComponentName(activity, "com.beldalio.express.launcher.index.LoginActivity"))

                                        intent.putExtra("fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment")
                                        activity.startActivity(intent)
                                    }
                                }.show()?.setCanceledOnTouchOutside(false)
                            }
                        }
                        AppProfileStore.saveAnyObject("version_info", it.data?.version_info)
                    }
                } catch (e: IOException) {
                    // An IOException is printed and nothing else changes.
                    e.printStackTrace()
                }
            }
        }
    }
}
