/*
 * Drives a customer login screen: it binds the layout, checks the account and password fields, and
 * asks LoginViewModel to log in, with results coming back through three observers registered in
 * onViewPrepared. After a successful login, the code either shows an update alert (when
 * version_info is present) or calls loginSuccess. loginSuccess makes the user accept the three
 * agreement codes if they are missing, then calls gotoMain, which caches the user, may start the
 * payment login, opens the main screen and finishes the activity. The shared dialog field is
 * created by the click handlers, dismissed by each observer, and shown again while the agreement
 * is sent.
 */
package com.velmebex.express.login

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.viewModels
import com.velmebex.core.download.ApkUpdateCallback
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.express.R
import com.velmebex.express.core.BaseURL
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.ka.KAUserData
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.utils.highlightTwoLinks
import com.velmebex.express.utils.openWebUrl
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.express.web.WebViewFragment
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import com.velmebex.widget.input.ClearImageEditText
import config.ConfigManager
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentBloginBinding
import com.velmebex.core.download.ApkDownloadTask
import javax.inject.Inject
import app.util3.AppUtils.handleDoubleFailure
import app.util3.AppUtils.handleDoubleSuccess
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import app.imaging.ViewFinder

@AndroidEntryPoint
class BLoginFragment : Hilt_BLoginFragment() {

    private lateinit var binding: FragmentBloginBinding

    @Inject
    lateinit var mainApi: IMainApi

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var fcpForeignApi: FcpForeignApi

    @Inject
    lateinit var fcpCacheApi: FcpCacheApi

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    private val loginViewModel: LoginViewModel by viewModels()
    private var dialog: Dialog? = null
    /**
     * These three codes must all be in profile.agreement_list before gotoMain runs directly; the
     * same list is sent in AgreementBody and written into the cached profile once the server
     * accepts it.
     */
    private val agreementList = listOf(
        "CUSTOMER_BASE_INFO",
        "CUSTOMER_PRIVACY_INFO",
        "CUSTOMER_SERVICE_INFO"
    )

    /**
     * Looks up each required child in a fixed order, returning from run at the first null lookup;
     * the thrown message then names the resource that failed, because id is updated before each
     * lookup.
     */
    override fun getLayoutView(): View {
        val view = layoutInflater.inflate(R.layout.fragment_blogin, null, false)
        var id = R.id.accountInput
        run {
            val accountInput = ViewFinder.findChildViewById(id, view) as ClearImageEditText? ?: return@run
            id = R.id.forgot_password
            val forgotPassword = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.iv_pwd_eye
            val ivPwdEye = ViewFinder.findChildViewById(id, view) as AppCompatCheckBox? ?: return@run
            id = R.id.loginBtn
            val loginBtn = ViewFinder.findChildViewById(id, view) as Button? ?: return@run
            id = R.id.login_google
            val loginGoogle = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.login_type_or
            val loginTypeOr = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.passwordInput
            val passwordInput = ViewFinder.findChildViewById(id, view) as ClearImageEditText? ?: return@run
            id = R.id.service_agreement
            val serviceAgreement = ViewFinder.findChildViewById(id, view) as CheckBox? ?: return@run
            id = R.id.service_agreement_txt
            val serviceAgreementTxt = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            val root = view as LinearLayout
            // binding is lateinit and is assigned only here, so every binding access in the rest
            // of the class depends on this path having returned normally.
            binding = FragmentBloginBinding.bind(root)
            return root
        }
        // Reached only when one of the required child views is missing
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // Dismisses the non-cancelable dialog from the login click. With version_info present, the
        // update alert replaces loginSuccess, and loginSuccess then runs only from the alert's
        // later button.
        loginViewModel.kaLoginResult.observe(this, EventUnhandledObserver {
            dialog?.dismiss()
            handleDoubleSuccess(it) { _, _, data: KAUserData ->
                if (data.version_info != null) {
                    notifyVersionUpdate(data)
                } else {
                    loginSuccess(data)
                }
                // Runs after either branch, so version_info is stored even when it is null.
                ConfigManager.save(data.version_info, "version_info")
            }

            // On failure, the error text is toasted (an empty string if none) and the keyboard is
            // hidden, leaving both fields as typed for another try.
            handleDoubleFailure(it) { code, error, data ->
                toast(error ?: "")
                with(binding.accountInput) {
                    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(windowToken, 0)
                }
            }
        })

        // Fires after the agreement request sent from loginSuccess. gotoMain reads the user back
        // from the cache that loginSuccess filled, and if the cache returns null, only the dialog
        // is dismissed.
        loginViewModel.agreeAgreement.observe(this, EventUnhandledObserver {
            dialog?.dismiss()
            handleSingleSuccess(it) { _, _, data ->
                userCacheService.kaUser()?.let {user ->
                    user.profile?.agreement_list = agreementList
                    gotoMain(user)
                }

            }
        })

        // An empty authLink does nothing. If parsing or startActivity throws, the trace is printed
        // and finish is skipped, so the screen stays open.
        loginViewModel.authLinkLogin.observe(this, EventUnhandledObserver {
            dialog?.dismiss()
            handleSingleSuccess(it) { _, _, data ->
                if(!TextUtils.isEmpty(data?.authLink)){
                    try {
                        val uri = Uri.parse(data?.authLink?:"")
                        Intent(Intent.ACTION_VIEW, uri).apply {
                            startActivity(this)
                        }
                        _mActivity.finish()
                    } catch (e: Exception){
                        e.printStackTrace()
                    }


                }
            }
        })

        // Either empty field shows its own toast, hides the keyboard through accountInput's window
        // token and returns before any dialog or request.
        binding.loginBtn.setOnClickListener {
            if (binding.accountInput.text.isNullOrEmpty()) {
                toast(R.string.inputBCustomerAccount)
                with(binding.accountInput) {
                    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(windowToken, 0)
                }
                return@setOnClickListener
            }
            if (binding.passwordInput.text.isNullOrEmpty()) {
                toast(R.string.inputAccountPassword)
                with(binding.accountInput) {
                    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.hideSoftInputFromWindow(windowToken, 0)
                }
                return@setOnClickListener
            }

            // Cannot be cancelled by the user; it stays up until the kaLoginResult observer
            // dismisses it.
            dialog = requireActivity().indeterminateProgressDialog(getString(R.string.loginLoading)) {
                setCancelable(false)
            }

            loginViewModel.kaLogin(binding.accountInput.text.toString(), binding.passwordInput.text.toString())
        }

        binding.forgotPassword.setDebouncedClickListener {
            _mActivity?.openWebUrl(BaseURL.forgetPwdUrl())
        }

        // Flags 1 to 4 show both the service and the privacy links, and any other flag shows only
        // the service link. For example, flag 3 gives two links but no Google button, which needs
        // flag 2.
        val isAggril = visibilitySwitch.flag == 1 || visibilitySwitch.flag == 2 || visibilitySwitch.flag == 3 || visibilitySwitch.flag == 4
        if(isAggril){
            val fullText = getString(R.string.readProtocol) + getString(R.string.serviceAgreement) + " & " + getString(R.string.user_privacy_agreement)
            highlightTwoLinks(binding.serviceAgreementTxt, fullText, getString(R.string.serviceAgreement), {
                val webFr = WebViewFragment()
                webFr.currentUrl = BaseURL.serviceAgreementUrl()
                _mActivity.start(webFr)
            }, getString(R.string.user_privacy_agreement), {
                val webFr = WebViewFragment()
                webFr.currentUrl = BaseURL.getPrivacyUrl()
                _mActivity.start(webFr)
            })
        }else{
            val fullText = "${getString(R.string.loginAgreement)}${getString(R.string.serviceAgreement)}"
            binding.serviceAgreementTxt.highlightLink(fullText, getString(R.string.serviceAgreement), {
                val webFr = WebViewFragment()
                webFr.currentUrl = BaseURL.serviceAgreementUrl()
                _mActivity.start(webFr)
            })
        }
        // The login button follows the checkbox state only after the first change; its starting
        // state comes from the layout.
        binding.serviceAgreement.setOnCheckedChangeListener { _, isChecked ->
            binding.loginBtn.isEnabled = isChecked
        }

        // Unchecked shows the password as plain text and checked masks it; setSelection puts the
        // cursor after the last character after the switch.
        binding.ivPwdEye.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.passwordInput.transformationMethod = if (!isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            binding.passwordInput.setSelection(binding.passwordInput.length())
        }

        // Only flag 2 shows the "or" label and the Google button.
        binding.loginTypeOr.visibility = if (visibilitySwitch.flag == 2) View.VISIBLE else View.GONE
        binding.loginGoogle.visibility = if (visibilitySwitch.flag == 2) View.VISIBLE else View.GONE
        binding.loginGoogle.setDebouncedClickListener {
            // Created with an empty message and dismissed by the authLinkLogin observer.
            dialog = requireActivity().indeterminateProgressDialog("", null)
            loginViewModel.authLinkLogin()
        }
    }

    /**
     * A null list, or one missing any code, opens the privacy screen. For example,
     * ["CUSTOMER_BASE_INFO"] lacks two codes, so gotoMain waits for the agreeAgreement result; a
     * list holding all three, in any order, goes straight to gotoMain.
     */
    private fun loginSuccess(userData: KAUserData) {
        if (userData.profile?.agreement_list == null || !userData.profile?.agreement_list!!.containsAll(agreementList)) {
            mainApi.showPrivacy(_mActivity) {
                // The user is saved before the request because the agreeAgreement observer reads
                // the user from userCacheService rather than receiving it.
                userCacheService.saveKaUser(userData)
                // Shows again the dialog that the kaLoginResult observer dismissed; the
                // agreeAgreement observer dismisses it once more.
                dialog?.show()
                loginViewModel.agreeAgreement(AgreementBody(agreementList))
            }
        } else {
            gotoMain(userData)
        }
    }

    /**
     * Called only when version_info is non-null, which makes the !! safe on this path. Touches
     * outside the alert do not close it.
     */
    private fun notifyVersionUpdate(userData: KAUserData) {
        requireActivity().alert(
            userData.version_info!!.release_note,
            resources.getString(R.string.new_version_found)
        ) {
            positiveButton(resources.getString(R.string.upgrade_now)) {
                // Starts the APK download to a fixed file name and does not continue the login.
                ApkDownloadTask(
                    _mActivity,
                    ApkUpdateCallback(_mActivity)
                ).execute(
                    userData.version_info?.download_url,
                    "flash_express.apk"
                )
            }

            // A compulsory update gets no later button, so this alert offers no way to reach
            // loginSuccess.
            if (!userData.version_info!!.compulsory) {
                negativeButton(resources.getString(R.string.upgrade_later)) {
                    loginSuccess(userData)
                    // Stores the current epoch milliseconds as a string after loginSuccess has
                    // been called.
                    ConfigManager.putString(
                        "last_notify_time",
                        System.currentTimeMillis().toString()
                    )
                }
            }
        }.show().setCanceledOnTouchOutside(false)
    }

    /**
     * Always caches the user first, because later steps and other screens read it from
     * userCacheService.
     */
    private fun gotoMain(data: KAUserData) {
        userCacheService.saveKaUser(data)
        //直接登录支付, 前提是有open_user_id和user_pin
        if (listOf(1,2).contains(visibilitySwitch.flag)) {
            if (!TextUtils.isEmpty(data.profile?.open_user_id) && !TextUtils.isEmpty(data.profile?.user_pin)) {
                fcpForeignApi.fcpLogin(OpenLoginBody(data.profile?.open_user_id!!, data.profile?.user_pin!!))
            } else {
                // When either open_user_id or user_pin is empty, the cached payment login is
                // cleared instead of starting a new one.
                fcpCacheApi.clearFcpLogin()
            }
        }
        mainApi.startKaMain(_mActivity)
        // Registers the push token, tagged with the LOGIN description, on every completed login.
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.LOGIN.description)
        // RESULT_OK is set before finish so that an activity that started this one for a result
        // receives success.
        _mActivity.setResult(Activity.RESULT_OK)
        _mActivity.finish()
    }
}
