/*
 * Reacts to business code 200043 on a network request. It asks AppUrlHelper to re-login using the
 * session config from ExpressEntryPointSeven. Then, if the current activity is a SupportActivity
 * whose top fragment is some other fragment, it restarts the task on CreditPayShellActivity with
 * CreditPayHomeFragment named in the extras. The only state is the lazily built session config,
 * and handle returns INTERCEPT on every path.
 */
package com.velmebex.express.session.fcphandler

import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.CodeType
import com.velmebex.core.net.HandleType
import com.velmebex.creditpay.home.CreditPayHomeFragment
import com.velmebex.express.ExpressEntryPointSeven
import dagger.hilt.android.EntryPointAccessors
import handler.CodeHandler
import me.yokeyword.fragmentation.SupportActivity
import okhttp3.Request
import app.util4.AppUrlHelper

/**
 * Handles business code 200043: triggers a re-login and restarts the credit pay shell
 * on its home page unless that page is already on top.
 */
object CheckErrorHandler : CodeHandler {
    /**
     * Built on first access through the Hilt entry point; ExpressApplication.instance must already
     * be set by then or the !! throws.
     */
    private val mReLogin by lazy {
        EntryPointAccessors.fromApplication(ExpressApplication.instance!!, ExpressEntryPointSeven::class.java)
            .createSessionConfig()
    }

    override val codeType: CodeType
        get() = CodeType.BIZ

    override val handleCode: Int
        get() = 200043

    override suspend fun handle(code: Int, message: String?, data: Any?, request: Request): HandleType {
        // Runs before any activity check, so the re-login is requested even when no activity is
        // current or the home page is already shown.
        AppUrlHelper.reLogin(mReLogin, true, 2)
        ExpressApplication.instance!!.currentActivity?.let { activity ->
            if (activity is SupportActivity) {
                activity.getTopFragment()?.let {
                    if (it !is CreditPayHomeFragment) {
                        // The restart waits until the activity's lifecycle reaches at least
                        // CREATED, and it is dropped if the scope is cancelled first.
                        activity.lifecycleScope.launchWhenCreated {
                            // makeRestartActivityTask sets NEW_TASK and CLEAR_TASK, so the current
                            // back stack is discarded; the shell activity is referenced only by
                            // its class name string.
                            val intent = Intent.makeRestartActivityTask(
                                ComponentName(activity, "com.velmebex.creditpay.CreditPayShellActivity")
                            ).also {
                                it.putExtra(
                                    "fragment_class_name",
                                    CreditPayHomeFragment::class.java.getName()
                                )
                            }
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
        // Returned whether or not a restart was scheduled.
        return HandleType.INTERCEPT
    }
}
