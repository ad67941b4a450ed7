/*
 * Reacts to business code 200042 on a network request by logging the user out on the UI side.
 * handle delegates to toLogin. When the current activity is a SupportActivity whose top fragment
 * is not AppIndexFragment, toLogin launches a coroutine on that activity. The coroutine clears the
 * user, FCP and wallet caches and then restarts the task on LoginActivity. The three cache
 * services are lazily resolved Hilt entry points, kept for later calls.
 */
package com.velmebex.express.session.fcphandler

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.beldalio.express.launcher.index.AppIndexFragment
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.ExpressEntryPointThree
import com.velmebex.express.ExpressEntryPointTwo
import dagger.hilt.android.EntryPointAccessors
import handler.CodeHandler
import me.yokeyword.fragmentation.SupportActivity
import okhttp3.Request

/**
 * Handles business code 200042: clears the cached user, FCP and wallet logins and
 * restarts the login screen unless the index page is already on top.
 */
object LoginOutHandler : CodeHandler {
    /**
     * Each of these three services is resolved on first access; ExpressApplication.instance must
     * exist by then or the !! throws.
     */
    private val mUserCacheService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java)
            .userCacheService()
    }
    private val fcpCacheApiService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointTwo::class.java)
            .provideFcpCacheApi()
    }
    private val flpCacheApiService by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointThree::class.java)
            .provideFlpCacheApi()
    }

    override val codeType: CodeType
        get() = CodeType.BIZ

    override val handleCode: Int
        get() = 200042

    override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
        toLogin()
        // Returned regardless of whether toLogin scheduled any clearing or restart.
        return HandleType.INTERCEPT
    }

    private fun toLogin() {
        // If there is no current activity, it is not a SupportActivity, or it has no top fragment,
        // nothing is cleared and no restart happens.
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            if (activity is SupportActivity) {
                activity.getTopFragment()?.let {
                    if (it !is AppIndexFragment) {
                        // Clearing and restart wait until the activity is at least CREATED and are
                        // skipped if its lifecycle scope is cancelled first.
                        activity.lifecycleScope.launchWhenCreated {
                            // The caches are cleared before startActivity, so they are already
                            // empty when the restart intent is sent.
                            mUserCacheService.cleanUser()
                            fcpCacheApiService.clearFcpLogin()
                            flpCacheApiService.clearWalletLogin()
                            // NEW_TASK and CLEAR_TASK discard the existing back stack; the extra
                            // names AppIndexFragment by its fully qualified class name.
                            val intent = Intent.makeRestartActivityTask(
                                ComponentName(activity, "com.beldalio.express.launcher.index.LoginActivity")
                            ).also {
                                it.putExtra(
                                    "fragment_class_name", AppIndexFragment::class.java.getName()
                                )
                            }
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
