/*
 * Handles a business response code by re-logging in with the cached session and telling the
 * network layer whether to retry the original request. handle skips relogin paths, then goes
 * through a mutex into swapSession, which keeps its first outcome in sessionUpdatedSuccess so
 * later callers get the same answer until clearData resets it. swapSession prefers the KA user
 * over the common user and makes up to three attempts. If all attempts fail, toLogin logs out,
 * clears the caches and restarts the task at LoginActivity.
 */
package com.velmebex.express.session

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.EntryPointAccessors
import com.beldalio.express.launcher.index.AppIndexFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.core.net.ResponseData
import com.velmebex.core.net.call.FlashErrorResponse
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.ExpressEntryPointFour
import com.velmebex.express.ExpressEntryPointThree
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.login.api.ILoginApi
import com.velmebex.express.login.api.impl.LoginApiImpl
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import com.google.gson.reflect.TypeToken
import handler.CodeHandler
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import me.yokeyword.fragmentation.SupportActivity
import okhttp3.Request
import com.velmebex.express.session.api.ISessionApi

object SessionTimeoutHandler : CodeHandler, ISessionApi {
    /**
     * Makes concurrent timed-out requests wait for one relogin; those that follow read the stored
     * outcome instead of logging in again.
     */
    private val mutex = Mutex()

    /**
     * 会话更新是否成功
     */
    private var sessionUpdatedSuccess: Boolean? = null

    /**
     * Resolved when the object is first accessed, so ExpressApplication.instance must already be
     * set or initialization throws.
     */
    internal val mUserCacheService = EntryPointAccessors.fromApplication(
        ExpressApplication.instance!!, UserCacheEntryPoint::class.java
    ).userCacheService()

    init {
        // 入口点只做解析，登录接口实例直接创建
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointFour::class.java)
    }

    internal val mLoginApi: ILoginApi = LoginApiImpl()

    /**
     * The entry point is resolved and its result dropped; the cache is a directly created
     * WalletCacheImpl, first needed by toLogin's cleanup.
     */
    internal val flpCacheApiService: WalletCacheApi by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointThree::class.java)
        WalletCacheImpl()
    }

    override val codeType: CodeType = CodeType.BIZ
    override val handleCode: Int = 100112

    /**
     * Resetting to null lets the next timeout run a fresh relogin instead of reusing the stored
     * result.
     */
    override fun clearData() {
        sessionUpdatedSuccess = null
    }

    override suspend fun handle(
        code: Int,
        message: String?,
        data: Any?,
        request: Request
    ): HandleType {
        // A malformed URL escapes handle as an unchecked exception rather than becoming a
        // HandleType.
        val url = try {
            URL(request.url.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        val path = url.path
        // This is a substring match, so any path containing the text is intercepted without taking
        // the mutex.
        if (path.contains("device_relogin")) { //避免session过期后无限循环
            return com.velmebex.core.net.HandleType.INTERCEPT
        }
        // Example: two requests time out together; the first relogs in, stores true and gets
        // RETRY; the second then takes the lock, reads true and also gets RETRY with no second
        // relogin.
        mutex.withLock {
            val result = swapSession(request)
            return if (result) HandleType.RETRY else HandleType.INTERCEPT
        }
    }

    /**
     * Stores the refreshed KA user and re-registers the push token, tagging the request as coming
     * from a session timeout.
     */
    private fun bReloginSuccess(businessUserData: KAUserData) {
        mUserCacheService.saveKaUser(businessUserData)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.SESSION_TIME_OUT.description)
    }

    /**
     * Same as the KA path, but for the common user.
     */
    private fun reloginSuccess(userData: UserData) {
        mUserCacheService.saveUser(userData)
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.SESSION_TIME_OUT.description)
    }

    /**
     * Makes one relogin attempt with the cached tid and sessionid. It returns true only for
     * response code 1, after the new data is saved. Errors become false, except
     * CancellationException, which is rethrown so cancellation ends the retry loop.
     */
    private suspend fun swapBUserSession(businessData: KAUserData): Boolean {
        try {
            val call = mLoginApi.kaReLogin(
                businessData.tid, businessData.sessionid
            )
            val type = object : TypeToken<ResponseData<KAUserData>>() {}.type
            val data = call.awaitFlashResponse(true, type = type)
            // awaitFlashResponse answers a cancelled call with null; the cancellation goes on to
            // the caller instead of counting as a failed attempt.
            currentCoroutineContext().ensureActive()
            if (data?.code == 1) {
                bReloginSuccess(data.data)
                return true
            }
            return false
        } catch (e: FlashErrorResponse) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
        return false
    }


    /**
     * Mirrors the KA path for the common user, passing false instead of true to awaitFlashResponse
     * and logging each failure.
     */
    private suspend fun swapCUserSession(loginData: UserData): Boolean {
        try {
            val call = mLoginApi.reLogin(
                loginData.tid, loginData.sessionid
            )
            val type = object : TypeToken<ResponseData<UserData>>() {}.type
            val data = call.awaitFlashResponse(false, type = type)
            currentCoroutineContext().ensureActive()
            if (data?.code == 1) {
                reloginSuccess(data.data)
                return true
            }
            return false
        } catch (e: FlashErrorResponse) {
            Log.e("SessionTimeoutHandler", e.message ?: "swapCUser session fail")
            e.printStackTrace()
        } catch (e: IOException) {
            Log.e("SessionTimeoutHandler", e.message ?: "swapCUser session fail")
            e.printStackTrace()
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Log.e("SessionTimeoutHandler", e.message ?: "swapCUser session fail")
            e.printStackTrace()
        }
        return false
    }

    /**
     * @return 返回true表示session更新成功，反之失败
     * */
    private suspend fun swapSession(request: Request?): Boolean {
        // A stored false also short-circuits, so later timeouts are intercepted without new
        // attempts or navigation until clearData runs.
        if (sessionUpdatedSuccess != null) { //已经更新成功/失败了就不再去请求
            return sessionUpdatedSuccess!!
        }
        // Both users are read once before the loop. When both exist, only the KA user is tried.
        // When neither exists, the loop does nothing and control falls through to failure.
        val data = mUserCacheService.commonUser()
        val businessUserData = mUserCacheService.kaUser()
        // repeat is inline, so return exits swapSession. Example: attempts one and two fail,
        // attempt three succeeds, and true is returned with no further tries.
        repeat(3) { //尝试请求3次，3次都失败直接跳登录页
            if (businessUserData != null) { //请求bUser
                val result = swapBUserSession(businessUserData)
                if (result) {
                    sessionUpdatedSuccess = true
                    return true
                }
            } else if (data != null) { //请求cUser
                val result = swapCUserSession(data)
                if (result) {
                    sessionUpdatedSuccess = true
                    return true
                }
            }
        }
        sessionUpdatedSuccess = false
        toLogin()
        return false
    }

    /**
     * Acts only when the current activity is a SupportActivity whose top fragment exists and is
     * not AppIndexFragment; otherwise nothing is cleared and the stored false remains.
     */
    private suspend fun toLogin() {
        (ExpressApplication.instance!!.currentActivity as? SupportActivity)?.apply {
            val top = topFragment
            if (top != null && !AppIndexFragment::class.java.isInstance(
                    top
                )
            ) {
                // Runs later on the activity's lifecycle scope, so swapSession returns false, and
                // handle answers INTERCEPT, before logout finishes.
                lifecycleScope.launchWhenCreated {
                    val response = mLoginApi.logOut()
                    // The logout result is not inspected; the cleanup that follows is the same
                    // whatever it returns.
                    response.awaitFlashResponse()
                    // Clearing the stored outcome lets the next login session relogin on timeout
                    // again.
                    clearData()
                    mUserCacheService.cleanUser()
                    flpCacheApiService.clearWalletLogin()
                    val login = ComponentName(
                        this@apply,
                        "com.beldalio.express.launcher.index.LoginActivity"
                    )
                    // Clears the task and makes LoginActivity its root; the extra names the
                    // fragment it should show.
                    val intent = Intent.makeRestartActivityTask(login)
                        .putExtra(
                            "fragment_class_name", "com.beldalio.express.launcher.index.AppIndexFragment"
                        )
                    startActivity(intent)
                }
            }
        }

    }
}
