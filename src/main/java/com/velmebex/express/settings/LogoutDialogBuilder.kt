/*
 * Builds the content of the logout confirmation dialog and runs the logout sequence when the user
 * confirms. An instance is passed as the setup function of an AlertBuilder. It inflates a
 * one-button hint layout and labels its cancel and confirm views. The dialog itself is read
 * through the shared reference only inside the click handlers, so the reference can be filled
 * after this setup has run. Confirming clears the Fcp and wallet credentials, notifies the server,
 * dismisses the dialog, wipes the session, address and user caches, and restarts the task on
 * LoginActivity.
 */
package com.velmebex.express.settings

import androidx.emoji2.font.TextJoiner
import android.app.Dialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.address.AddressCacheUtils
import com.velmebex.express.login.service.LoginService
import com.velmebex.express.session.SessionTimeoutHandler
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.utils.ViewClickUtils
import app.net.util.NetClientUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.AndroidAlertBuilder
import app.binding.RetrofitBuilder

class LogoutDialogBuilder(
    private val fragment: SettingsFragment,
    private val dialog: Ref.ObjectRef<Dialog?>,
) : (AlertBuilder<DialogInterface>) -> Unit {
    /**
     * The cast is needed because customView is set on AndroidAlertBuilder; any other AlertBuilder
     * implementation would fail here with ClassCastException.
     */
    override fun invoke(it: AlertBuilder<DialogInterface>) {
        (it as AndroidAlertBuilder).customView =
            LayoutInflater.from(fragment.context).inflate(R.layout.hint_onebtn, null).apply {
                findViewById<android.widget.TextView>(R.id.tvHint).text = fragment.getString(R.string.logout_current_user)
                findViewById<android.widget.TextView>(R.id.tvCancel).text = fragment.getString(R.string.cancel)
                findViewById<android.widget.TextView>(R.id.tvConfirm).text = fragment.getString(R.string.confirm)
                findViewById<android.view.View>(R.id.tvCancel).setOnClickListener {
                    // If the reference has not been filled yet, the safe call makes cancel do
                    // nothing.
                    dialog.element?.dismiss()
                }
                findViewById<android.view.View>(R.id.tvConfirm).setOnClickListener {
                    // The block waits until the fragment lifecycle is at least CREATED, and its
                    // suspending steps below run strictly in order.
                    fragment.lifecycleScope.launchWhenCreated {
                        // 删除Fcp的认证信息
                        if (!TextUtils.isEmpty(fragment.fcpCacheApi.getFcpToken())) {
                            // The server-side Fcp logout is skipped when no Fcp token is cached.
                            fragment.fcpForeignApi.fcpLogout()
                        }
                        //删除钱包的用户信息
                        if (!TextUtils.isEmpty(fragment.walletCacheApi.getWalletLogin()?.userToken)) {
                            // The wallet login is cleared only when a cached login with a
                            // non-empty user token exists.
                            fragment.walletCacheApi.clearWalletLogin()
                        }
                        delay(100)

                        // 通知服务端退出登录
                        val builder = RetrofitBuilder(5)
                        // This replaces the builder's own client with the shared default client
                        // before the service is created.
                        builder.client = NetClientUtils.defaultClient()
                        val service = TextJoiner.createService(builder, LoginService::class.java)
                        // This suspends until the response arrives, so all local clearing and
                        // navigation below happen only after the call returns.
                        service.loginOut().awaitFlashResponse()

                        // 关闭弹窗, 清除会话超时数据
                        dialog.element?.let { ViewClickUtils.dismissSafely(it) }
                        SessionTimeoutHandler.clearData()

                        // 清除地址缓存
                        AddressCacheUtils.setSrcDefaultAddress(null)
                        AddressCacheUtils.setDstDefaultAddress(null)

                        // 将用户信息清空
                        fragment.userCacheService.cleanUser()
                        SchemeFromUtil(ExpressApplication.instance!!).saveOpenScreenPage("")
                        SchemeFromUtil(ExpressApplication.instance!!).saveOpenScreenPageUrl("")
                        fragment.userCacheService.cleanUser()

                        fragment.binding
                        // makeRestartActivityTask sets NEW_TASK and CLEAR_TASK, so the current
                        // back stack, including the settings screen, is discarded.
                        val intent =
                            Intent.makeRestartActivityTask(
                                ComponentName(
                                    SettingsFragment.hostActivity(fragment),
                                    LoginActivity::class.java
                                )
                            )
                        // The same extra key is used by SettingsFragment when it opens
                        // UserShellActivity with AccountSafeFragment.
                        intent.putExtra(
                            "fragment_class_name",
                            AppIndexFragment::class.java.canonicalName
                        )
                        fragment.startActivity(intent)
                    }
                }
            }
    }

}
