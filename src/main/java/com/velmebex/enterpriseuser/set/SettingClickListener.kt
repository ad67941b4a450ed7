package com.velmebex.enterpriseuser.set

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.beldalio.express.launcher.index.AppIndexFragment
import com.beldalio.express.launcher.index.LoginActivity
import com.velmebex.common.HomeLogReporter
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.net.extensions.awaitFlashResponse
import com.velmebex.express.R
import com.velmebex.express.login.service.LoginService
import com.velmebex.express.session.SessionTimeoutHandler
import com.velmebex.express.settings.AboutFragment
import com.velmebex.express.settings.AgreementFragment
import com.velmebex.express.utils.SchemeFromUtil
import com.velmebex.express.utils.showOnce
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert
import app.net.util.NetClientUtils
import app.binding.RetrofitBuilder
import org.jetbrains.anko.AndroidAlertBuilder
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.fetchCallUrl
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Routes every settings tap through one integer actionType. The meaning of target depends on that
 * code. Codes 0 to 5 cast target to BSettingFragment: logout, close, about, customer page,
 * language and agreement. Any other code treats target as a Ref.ObjectRef holding a dialog and
 * dismisses it. Pairing a code with the wrong target type throws ClassCastException when the view
 * is clicked.
 */
class SettingClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val fragment = target as BSettingFragment
                // The holder exists before the dialog does, so the cancel listener and the confirm
                // coroutine can reach the dialog once alert returns and element is set.
                val hintDialog = Ref.ObjectRef<DialogInterface>()
                hintDialog.element = fragment.requireActivity().alert {
                    val view = LayoutInflater.from(fragment.context).inflate(R.layout.hint_onebtn,null)
                    view.findViewById<TextView>(R.id.tvHint).text =fragment.getString(R.string.logout_current_user)
                    view.findViewById<TextView>(R.id.tvCancel).text = fragment.getString(R.string.cancel)
                    view.findViewById<TextView>(R.id.tvConfirm).text = fragment.getString(R.string.confirm)
                    // Code 6 falls into the else branch, which dismisses whatever dialog the
                    // holder holds by then.
                    view.findViewById<TextView>(R.id.tvCancel).setOnClickListener(SettingClickListener(hintDialog,6))
                    view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
                        // The coroutine runs only while the fragment is at least CREATED and is
                        // cancelled when the fragment is destroyed.
                        fragment.lifecycleScope.launchWhenCreated {

                            //登出接口
                            val builder = RetrofitBuilder(5)
                            builder.client = NetClientUtils.getHttpClient()
                            builder.addConverterFactory(GsonConverterFactory.create())
                            val lService = CommonHelper.createApi(builder, fetchCallUrl(), LoginService::class.java)
                            lService.loginOut().awaitFlashResponse()


                            // Session data is cleared only if the handler is a
                            // SessionTimeoutHandler; any other implementation skips this step.
                            val sessionTimeoutHandler = fragment.sessionHandler as? SessionTimeoutHandler
                            sessionTimeoutHandler?.clearData()
                            fragment.binding
                            hintDialog.element?.dismiss()
                            fragment.userCacheService.cleanUser()
                            // Both the saved open-screen page and its URL are overwritten with
                            // empty strings.
                            SchemeFromUtil(ExpressApplication.instance!!).saveOpenScreenPage("")
                            SchemeFromUtil(ExpressApplication.instance!!).saveOpenScreenPageUrl("")
                            // A restart task clears the existing back stack and opens
                            // LoginActivity, which is told by extra to host AppIndexFragment.
                            val intent = Intent.makeRestartActivityTask(
                                ComponentName(
                                fragment.getHostActivity(), LoginActivity::class.java)
                            )
                            intent.putExtra("fragment_class_name", AppIndexFragment::class.java.canonicalName)
                            fragment.startActivity(intent)
                            fragment.userCacheService.cleanUser()
                        }
                    }
                    (this as AndroidAlertBuilder).customView = view
                }.let { (it as AndroidAlertBuilder).showOnce(fragment, "logout") }
            }
            // Used by the title bar and closes the whole host activity.
            1 -> (target as BSettingFragment).finishHost()
            2 -> {
                val fragment = target as BSettingFragment
                fragment.start(AboutFragment())
            }
            // The logging and URL building for this branch happen in
            // BSettingFragment.openCustomerPage.
            3 -> (target as BSettingFragment).openCustomerPage()
            4 -> {
                val fragment = target as BSettingFragment
                // Pushes RestartMainFragment, so a language change restarts into BMainActivity.
                fragment.start(RestartMainFragment())
            }
            5 -> {
                val fragment = target as BSettingFragment
                // Only this branch and the customer page log a click before navigating.
                HomeLogReporter.reportWithAccount(
                    clickKey = "A05003_Check_Service_Agreement",
                )
                fragment.start(AgreementFragment())
            }
            else -> (target as Ref.ObjectRef<DialogInterface>).element?.dismiss()
        }
    }
}
