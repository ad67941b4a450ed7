/*
 * Shows a privacy-agreement dialog and records, per account, that the user agreed, in a private
 * SharedPreferences file where each account string is its own boolean key. showPrivacyDialog saves
 * the latest account and action, reuses the dialog unless there is none or the activity differs,
 * and shows it when it is not already showing. Agreeing with a non-empty account stores the flag
 * first and then runs the action. clearDialog drops the dialog and activity references.
 */
package com.velmebex.express.main.service

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.main.ui.PrivacyDialog

class PrivacyManager {

    companion object {
        private const val PRIVACY_FILE_NAME = "account_privacy_file"
    }

    private var privacyDialog: PrivacyDialog? = null

    private var privacyActivity: Activity? = null

    /**
     * An empty account means agreeing neither stores a flag nor runs the action.
     */
    private var privacyAccount: String = ""

    private var privacyAction: (() -> Unit)? = null

    private val preferences: SharedPreferences = ExpressApplication
        .instance().getSharedPreferences(PRIVACY_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * 根据账号存储隐私协议标记
     */
    private fun setPrivacyFlagByAccount(account: String) {
        // apply() writes to disk in the background, but the in-memory value is updated at once, so
        // a following getPrivacyFlagByAccount already sees true.
        preferences.edit().putBoolean(account, true).apply()
    }

    /**
     * 根据账号查询隐私协议标记
     */
    fun getPrivacyFlagByAccount(account: String): Boolean =
        preferences.getBoolean(account, false)

    /** 隐私弹窗销毁 */
    fun clearDialog() {
        // With both references cleared, the next showPrivacyDialog call builds a new dialog.
        privacyDialog = null
        privacyActivity = null
    }

    /**
     * 展示隐私弹窗
     *
     * @param account 账号
     * @param action 隐私协议处理逻辑
     */
    fun showPrivacyDialog(
        activity: Activity,
        account: String = "",
        action: (() -> Unit)? = null
    ) {
        // Built when none exists or the activity changed; its callback uses the account and action
        // of the latest call.
        privacyAccount = account
        privacyAction = action
        // The activity check uses identity (!==), so an equal but different Activity instance also
        // gets a new dialog.
        if (privacyDialog == null || privacyActivity !== activity) {
            privacyActivity = activity
            privacyDialog = PrivacyDialog(activity) { isAgree ->
                val currentAccount = privacyAccount
                if (isAgree && currentAccount.isNotEmpty()) {
                    setPrivacyFlagByAccount(currentAccount)
                    privacyAction?.invoke()
                }
            }
        }
        // The branch above assigns the dialog whenever it is null, so it is non-null here.
        if (!privacyDialog!!.isShowing) {
            privacyDialog?.show()
        }
    }
}
