/*
 * Runs a phone-number login screen: it builds its view binding by hand, validates input, and sends
 * an SMS-code or password login through the activity-scoped LoginViewModel. Results come back
 * through observers registered in onViewPrepared; each one dismisses the shared progress dialog,
 * then shows an update alert or a privacy prompt, or calls gotoMain. gotoMain saves the user,
 * adjusts the cached credit-pay and wallet logins and finishes the activity. Sending an SMS stores
 * the input view's callback so the result observers can start its countdown or re-enable input.
 * visibilitySwitch.flag, read fresh each time, picks the layout, the links and the request paths.
 */
package com.velmebex.express.login

import androidx.core.widget.doAfterTextChanged
import com.velmebex.express.verifycode.api.ImageCodeData
import com.velmebex.express.verifycode.api.SmsCodeData
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import databinding.UserLoginBinding
import com.velmebex.common.CommonHelper
import com.velmebex.core.download.ApkUpdateCallback
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.creditpay.api.FcpForeignApi
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.flp.api.FlpForeignApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.login.data.AuthLink
import com.velmebex.express.login.data.PassSendSmsCodeBody
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.main.data.Agreement
import com.velmebex.express.main.data.AgreementBody
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.utils.highlightLink
import com.velmebex.express.utils.highlightTwoLinks
import com.velmebex.express.utils.setDebouncedClickListener
import com.velmebex.express.web.WebViewFragment
import com.velmebex.notification.TokenRegister
import com.velmebex.notification.TokenRequestFrom
import com.velmebex.widget.code.ImageCodeInputView
import com.velmebex.widget.code.SmsCodeInputView
import com.velmebex.widget.input.ClearImageEditText
import config.ConfigManager
import com.velmebex.core.download.ApkDownloadTask
import navigation.ActivityNavigator
import com.velmebex.core.netx.DoubleResult
import com.velmebex.core.netx.SingleResult
import app.sms.SmsCountdownAction as SmsCodeResultCallback
import app.sms.SmsSendListener
import androidx.emoji2.font.TextJoiner
import app.imaging.ViewFinder
import app.util3.AppUtils.handleDoubleFailure
import app.util3.AppUtils.handleDoubleSuccess
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import org.jetbrains.anko.alert
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.AndroidAlertBuilder

@AndroidEntryPoint
class UserLoginFragment : Hilt_UserLoginFragment() {

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var fcpCacheApi: FcpCacheApi

    @Inject
    lateinit var walletCacheApi: WalletCacheApi

    @Inject
    lateinit var fcpForeignApi: FcpForeignApi

    @Inject
    lateinit var flpForeignApi: FlpForeignApi

    @Inject
    lateinit var mainApi: IMainApi

    /**
     * Its flag is compared with the values 1 to 4 throughout this class. It chooses the agreement
     * check, the cache handling, the SMS sending path, the password layout and the Google row. It
     * is read at each use and never copied here.
     */
    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    /**
     * Assigned only in getLayoutView. Every other member reads it, so any of them running before
     * getLayoutView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserLoginBinding

    /** The image code row, which the binding does not hold. */
    private val imageCodeInput get() = binding.root.findViewById<ImageCodeInputView>(R.id.imageCodeInput)

    /**
     * One progress dialog slot shared by the login, agreement, SMS and Google paths. Each request
     * start overwrites it, and each result observer dismisses whatever it holds at that moment.
     */
    private var dialog: Dialog? = null

    /**
     * Set in onSend from the SMS input view. The sendSmsCode and smsCodeResult observers use it to
     * start the countdown on success or re-enable code input on failure. It stays null until the
     * first send, so before then those calls do nothing.
     */
    private var currentResultCallback: SmsCodeResultCallback? = null

    private var imageCodeType = 2

    /**
     * Scoped to the host activity, so its LiveData is shared with that activity's other fragments
     * and outlives this fragment's view.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * The three agreement codes a user must have accepted. loginSuccess requires all of them in
     * the profile when flag is 1, and the same list is sent to agreeAgreement and written back
     * into the cached profile.
     */
    private val agreementList: List<String> =
        listOf("CUSTOMER_BASE_INFO", "CUSTOMER_PRIVACY_INFO", "CUSTOMER_SERVICE_INFO")
    /**
     * The last provider type picked in CreditPayDialog, starting at 1. Only the value 2 changes
     * behaviour: the sendSmsCode observer then shows the success_send_to_viber toast.
     */
    private var smsProviderType: Int = 1

    /**
     * Saves the user, then for flag 1, 2 or 4 keeps or clears the credit-pay and wallet logins
     * before opening main, registering the push token and finishing with RESULT_OK. Credit-pay
     * login runs only for flags 1 and 2, and only when open_user_id and user_pin are both
     * non-empty; otherwise its cache is cleared. The wallet cache is cleared when flp_open_user_id
     * or flp_pin is empty and left alone when both are set, with no wallet login call made here.
     * For any other flag, both caches are untouched.
     */
    private fun gotoMain(commonUser: UserData) {
        userCacheService.saveUser(commonUser)
        if (listOf(1, 2, 4).contains(visibilitySwitch.flag)) {
            if (listOf(1, 2).contains(visibilitySwitch.flag)) {
                if (!TextUtils.isEmpty(commonUser.profile?.open_user_id ?: "")) {
                    if (!TextUtils.isEmpty(commonUser.profile?.user_pin ?: "")) {
                        // The !! operators cannot throw here, because both values were just
                        // checked as non-empty, which also rules out a null profile.
                        fcpForeignApi.fcpLogin(
                            OpenLoginBody(
                                commonUser.profile?.open_user_id!!,
                                commonUser.profile?.user_pin!!
                            )
                        )
                    } else {
                        fcpCacheApi.clearFcpLogin()
                    }
                } else {
                    fcpCacheApi.clearFcpLogin()
                }
            }
            // TextUtils.isEmpty treats null as empty, so a missing profile or missing IDs also
            // clears the wallet cache.
            if (!TextUtils.isEmpty(commonUser.profile?.flp_open_user_id)) {
                if (TextUtils.isEmpty(commonUser.profile?.flp_pin)) {
                    walletCacheApi.clearWalletLogin()
                }
            } else {
                walletCacheApi.clearWalletLogin()
            }
        }

        mainApi.startUserMain(_mActivity)
        // The token is registered with LOGIN as its source only after the user has been saved at
        // the top of this method.
        TokenRegister.sendRegistrationToServer(TokenRequestFrom.LOGIN.description)
        _mActivity.setResult(Activity.RESULT_OK)
        _mActivity.finish()
    }

    /**
     * Hides the keyboard, then, for flag 1 only, checks that the profile's agreement_list contains
     * every code in agreementList. When it does not, showPrivacy is given a callback that saves
     * the user, re-shows the progress dialog and calls agreeAgreement, and the flow resumes in the
     * agreeAgreement observer. In every other case it goes straight to gotoMain.
     */
    private fun loginSuccess(commonUser: UserData) {
        closeInputMethodPanel(binding.mobileInput)
        if (visibilitySwitch.flag == 1) {
            // The != true check makes a null profile or list count as not accepted. For example, a
            // list holding only CUSTOMER_BASE_INFO, or null, leads to the privacy prompt.
            if (commonUser.profile?.agreement_list?.containsAll(agreementList) != true) {
                mainApi.showPrivacy(_mActivity) {
                    // The user is saved before agreeing because the agreeAgreement observer reads
                    // the user back from userCacheService, not from this closure.
                    userCacheService.saveUser(commonUser)
                    dialog?.show()
                    loginViewModel.agreeAgreement(AgreementBody(agreementList))
                }
                return
            }
        }
        gotoMain(commonUser)
    }

    /**
     * Shows the release note in an alert. Upgrade starts downloading the APK to flash_express.apk
     * and does not continue the login. The Later button exists only when version_info is not
     * compulsory; it continues into loginSuccess and stores the current millis as text under
     * last_notify_time. The !! operators require a non-null version_info, which the loginResult
     * observer checks before calling.
     */
    private fun notifyVersionUpdate(commonUser: UserData) {
        val dialogBuilder = requireActivity().alert(
            commonUser.version_info!!.release_note,
            resources.getString(R.string.new_version_found)
        ) {
            val builder = this as AndroidAlertBuilder
            builder.positiveButton(
                resources.getString(R.string.upgrade_now)
            ) {
                val task = ApkDownloadTask(_mActivity, ApkUpdateCallback(_mActivity))
                task.execute(commonUser.version_info?.download_url, "flash_express.apk")
            }
            if (!commonUser.version_info!!.compulsory) {
                builder.negativeButton(
                    resources.getString(R.string.upgrade_later)
                ) {
                    loginSuccess(commonUser)
                    ConfigManager.put(
                        "last_notify_time",
                        System.currentTimeMillis().toString()
                    )
                }
            }
        }
        // Only taps outside the dialog are blocked from closing it; setCancelable is not called on
        // it.
        dialogBuilder.show().setCanceledOnTouchOutside(false)
    }

    /**
     * loginVerifyType 1 sends an SMS code and 2 sends a password. The password path is used only when
     * visibilitySwitch.flag is 2 and the password layout is showing. The dialog is stored so the
     * loginResult observer can dismiss it.
     */
    fun loginButtonClicked() {
        dialog = requireActivity().indeterminateProgressDialog(
            resources.getString(R.string.loginLoading)
        ) { setCancelable(false) }
        // Defaults to the SMS path: type 1 with the code set and password null. Only flag 2 with
        // the password layout visible switches to type 2, with the password set and smsCode null.
        // The SMS code and mobile are sent as typed; only the click listener's emptiness check
        // trims them.
        var loginVerifyType = 1
        var smsCode: String? = null
        var password: String? = null
        if (visibilitySwitch.flag == 2) {
            if (binding.passLoginLayout.isVisible) {
                password = CommonHelper.getTrimmedText(binding.passwordInput)
                loginVerifyType = 2
            } else {
                smsCode = binding.smsCodeInput.mCodeInputEditView.text.toString()
            }
        } else {
            smsCode = binding.smsCodeInput.mCodeInputEditView.text.toString()
        }
        loginViewModel.login(
            smsCode, binding.mobileInput.text.toString(),
            loginVerifyType, password
        )
    }

    /**
     * Inflates the layout without a parent and builds UserLoginBinding by hand, looking up each
     * required view in turn. imageCodeInput and login_type_or must exist but are not passed to the
     * binding; imageCodeInput is found again through its getter.
     */
    override fun getLayoutView(): View? {
        val view = layoutInflater.inflate(R.layout.user_login_fragment, null, false)
        // id of the first required view that is missing
        var missingId = R.id.google_group
        // return@missing leaves only this run block and falls through to the throw. A full pass
        // returns root from inside the block, so the throw is reached only when a lookup returns
        // null.
        run missing@{
            val googleGroup = ViewFinder.findChildViewById(R.id.google_group, view) as Group?
                ?: return@missing
            missingId = R.id.imageCodeInput
            ViewFinder.findChildViewById(R.id.imageCodeInput, view) as ImageCodeInputView?
                ?: return@missing
            missingId = R.id.input_pass
            val passwordInput = ViewFinder.findChildViewById(R.id.input_pass, view) as ClearImageEditText?
                ?: return@missing
            missingId = R.id.iv_pwd_eye
            val passwordToggle = ViewFinder.findChildViewById(R.id.iv_pwd_eye, view) as AppCompatCheckBox?
                ?: return@missing
            missingId = R.id.loginBtn
            val loginButton = ViewFinder.findChildViewById(R.id.loginBtn, view) as Button?
                ?: return@missing
            missingId = R.id.login_google
            val googleLogin = ViewFinder.findChildViewById(R.id.login_google, view) as ImageView?
                ?: return@missing
            missingId = R.id.login_pass
            val passLoginLayout = ViewFinder.findChildViewById(R.id.login_pass, view) as ConstraintLayout?
                ?: return@missing
            missingId = R.id.login_type
            val loginTypeText = ViewFinder.findChildViewById(R.id.login_type, view) as TextView?
                ?: return@missing
            missingId = R.id.login_type_or
            ViewFinder.findChildViewById(R.id.login_type_or, view) as TextView?
                ?: return@missing
            missingId = R.id.mobileInput
            val mobileInput = ViewFinder.findChildViewById(R.id.mobileInput, view) as ClearImageEditText?
                ?: return@missing
            missingId = R.id.service_agreement
            val agreementCheckBox = ViewFinder.findChildViewById(R.id.service_agreement, view) as CheckBox?
                ?: return@missing
            missingId = R.id.service_agreement_txt
            val agreementText = ViewFinder.findChildViewById(R.id.service_agreement_txt, view) as TextView?
                ?: return@missing
            missingId = R.id.set_password
            val setPasswordText = ViewFinder.findChildViewById(R.id.set_password, view) as TextView?
                ?: return@missing
            missingId = R.id.smsCodeInput
            val smsCodeInput = ViewFinder.findChildViewById(R.id.smsCodeInput, view) as SmsCodeInputView?
                ?: return@missing
            // The layout root must be a ScrollView, or this cast throws ClassCastException.
            val root = view as ScrollView
            binding = UserLoginBinding(
                root, googleGroup, passwordInput, passwordToggle, loginButton, googleLogin,
                passLoginLayout, loginTypeText, mobileInput, agreementCheckBox, agreementText,
                setPasswordText, smsCodeInput
            )
            return root
        }
        // getResourceName gives the package:type/entry form of the ID, so the message names the
        // view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Registers every observer and listener, using this fragment rather than viewLifecycleOwner as
     * the lifecycle owner, then sets the initial visibility from flag. It reads binding
     * throughout, so getLayoutView must already have run.
     */
    override fun onViewPrepared(
        view: View?,
        savedInstanceState: Bundle?
    ) {
        // On failure, only the message is toasted, and a null message gives an empty toast.
        loginViewModel.loginResult.observe(
            this,
            EventUnhandledObserver { result: DoubleResult<UserData, Any> ->
                dialog?.dismiss()
                result.handleDoubleSuccess { _, _, commonUser ->
                    //优先弹版本更新提示
                    if (commonUser.version_info != null) {
                        notifyVersionUpdate(commonUser)
                    } else {
                        loginSuccess(commonUser)
                    }
                    // This runs after the alert is shown or the login continues, and it is called
                    // even when version_info is null.
                    ConfigManager.save(commonUser.version_info, "version_info")
                }
                result.handleDoubleFailure { _, msg, _ -> toast(msg ?: "") }
            })
        // On success, the user saved in loginSuccess is read back, its agreement_list is set to
        // all three codes so a later check passes, and gotoMain saves it again. A failure here
        // only dismisses the dialog, and a null cached user ends the flow.
        loginViewModel.agreeAgreement.observe(
            this,
            EventUnhandledObserver { result: SingleResult<List<Agreement>> ->
                dialog?.dismiss()
                result.handleSingleSuccess { _, _, _ ->
                    val currentUser = userCacheService.commonUser()
                    if (currentUser != null) {
                        // Because of profile?., a user with no profile still reaches gotoMain,
                        // without the list being set.
                        currentUser.profile?.agreement_list = agreementList.toMutableList()
                        gotoMain(currentUser)
                    }
                }
            })
        // Answers the provider-chosen request, which only the flag 2 path of onSend makes. Failure
        // and error both re-enable code input and toast their message.
        loginViewModel.sendSmsCode.observe(this, EventUnhandledObserver { result: SingleResult<Any> ->
            dialog?.dismiss()
            result.handleSingleSuccess { _, _, _ ->
                if (smsProviderType == 2) {
                    toast(getString(R.string.success_send_to_viber))
                }
                currentResultCallback?.startCountdown()
            }
            result.handleSingleFailure { _, msg ->
                currentResultCallback?.enableCodeInput()
                toast(msg ?: "")
            }
            result.handleSingleError { throwable ->
                currentResultCallback?.enableCodeInput()
                toast(throwable?.message ?: "")
            }
        })
        // On success with a non-empty authLink, it opens the link with an ACTION_VIEW intent and
        // then finishes the activity. An empty link or a failure result only dismisses the dialog.
        loginViewModel.authLinkLogin.observe(
            this,
            EventUnhandledObserver { result: SingleResult<AuthLink> ->
                dialog?.dismiss()
                result.handleSingleSuccess { _, _, value ->
                    if (!TextUtils.isEmpty(value?.authLink ?: "")) {
                        try {
                            val uri = Uri.parse(value?.authLink ?: "")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            startActivity(intent)
                            _mActivity.finish()
                        } catch (e: Exception) {
                            // If startActivity throws, for example ActivityNotFoundException when
                            // nothing handles the URI, finish is skipped and the screen stays
                            // open.
                            e.printStackTrace()
                        }
                    }
                }
            })

        // Checks input with the same branches as loginButtonClicked. The trimmed mobile must be
        // non-empty; then the password must be non-empty when flag is 2 and the password layout
        // shows, and the trimmed SMS code otherwise. Each failed check toasts a hint and returns
        // before any progress dialog is created.
        binding.loginButton.setDebouncedClickListener {
            if (TextUtils.isEmpty(binding.mobileInput.text?.trim())) {
                toast(R.string.mobile_number_hint)
                return@setDebouncedClickListener
            }
            if (visibilitySwitch.flag == 2) {
                if (binding.passLoginLayout.isVisible) {
                    if (TextUtils.isEmpty(binding.passwordInput.text.toString().trim())) {
                        toast(R.string.please_input_6_16_pass)
                        return@setDebouncedClickListener
                    }
                } else {
                    if (TextUtils.isEmpty(
                            binding.smsCodeInput.mCodeInputEditView.text?.trim()
                        )
                    ) {
                        toast(R.string.mobile_code_hint)
                        return@setDebouncedClickListener
                    }
                }
            } else {
                if (TextUtils.isEmpty(
                        binding.smsCodeInput.mCodeInputEditView.text?.trim()
                    )
                ) {
                    toast(R.string.mobile_code_hint)
                    return@setDebouncedClickListener
                }
            }
            loginButtonClicked()
        }

        // The image code is loaded for the mobile once it is entered, and again on refresh.
        imageCodeInput.setOnRefreshListener { loginViewModel.getImageCode(binding.mobileInput.text.toString()) }
        // Any edit that leaves exactly 10 characters after trimming requests a code. For example,
        // adding a trailing space to a 10-digit number requests again. The refresh listener above
        // passes the untrimmed text.
        binding.mobileInput.doAfterTextChanged { if (it?.trim()?.length == 10) loginViewModel.getImageCode(it.trim().toString()) }
        // Only success is handled: its base64 is passed to the image code view, and failures and
        // errors are not handled here.
        loginViewModel.imageCodeResult.observe(this, EventUnhandledObserver { result: SingleResult<ImageCodeData> ->
            result.handleSingleSuccess { _, _, data -> imageCodeInput.showImageCode(data.base64) }
        })
        // The SMS request that carries the image code answers here, as sendSmsCode does for the provider choice.
        loginViewModel.smsCodeResult.observe(this, EventUnhandledObserver { result: SingleResult<SmsCodeData> ->
            dialog?.dismiss()
            result.handleSingleSuccess { _, _, _ -> currentResultCallback?.startCountdown() }
            result.handleSingleFailure { _, msg ->
                currentResultCallback?.enableCodeInput()
                toast(msg ?: "")
            }
            // Unlike the sendSmsCode observer, this error branch re-enables input without a toast.
            result.handleSingleError { currentResultCallback?.enableCodeInput() }
        })

        // Each send stores the callback first, so whichever result observer fires can reach it.
        // Flags other than 2 request a code at once with the image code text, type "4" and the
        // mobile. Flag 2 opens CreditPayDialog instead: type 0 re-enables input without a request,
        // and any other type is kept in smsProviderType and sent with smsCodeType 4.
        binding.smsCodeInput.setOnSendCallback(object : SmsSendListener {
            override fun onSend(resultCallback: SmsCodeResultCallback) {
                currentResultCallback = resultCallback
                if (visibilitySwitch.flag != 2) {
                    dialog = requireActivity().indeterminateProgressDialog("", null)
                    loginViewModel.getSmsCode(
                        imageCodeInput.mCodeInputEditView.text.toString(),
                        "4",
                        binding.mobileInput.text.toString()
                    )
                    return
                }
                CreditPayDialog(_mActivity,
                    { type ->
                        if (type == 0) {
                            currentResultCallback?.enableCodeInput()
                        } else {
                            smsProviderType = type
                            dialog = requireActivity().indeterminateProgressDialog("", null)
                            loginViewModel.sendSmsCode(
                                PassSendSmsCodeBody(
                                    mobile = binding.mobileInput.text.toString(),
                                    smsCodeType = 4,
                                    smsProviderType = type
                                )
                            )
                        }
                    }, 2)
            }
        })

        // Flags 1 to 4 show two links, service agreement and privacy, joined by " & " after
        // readProtocol. Any other flag shows only the service agreement link after loginAgreement.
        // Each link passes a WebViewFragment with currentUrl set to _mActivity.start.
        if ((visibilitySwitch.flag == 1 || visibilitySwitch.flag == 2 || visibilitySwitch.flag == 3 || visibilitySwitch.flag == 4)) {
            val agreement =
                getString(R.string.readProtocol) +
                    getString(R.string.serviceAgreement) +
                    " & " +
                    getString(R.string.user_privacy_agreement)
            highlightTwoLinks(
                binding.agreementText,
                agreement,
                getString(R.string.serviceAgreement),
                {
                    _mActivity.start(
                        WebViewFragment().apply { currentUrl = BaseURL.serviceAgreementUrl() }
                    )
                },
                getString(R.string.user_privacy_agreement),
                {
                    _mActivity.start(
                        WebViewFragment().apply { currentUrl = BaseURL.getPrivacyUrl() }
                    )
                }
            )
        } else {
            val agreement =
                TextJoiner.join(
                    getString(R.string.loginAgreement),
                    getString(R.string.serviceAgreement)
                )
            binding.agreementText.highlightLink(
                agreement,
                getString(R.string.serviceAgreement),
                {
                    _mActivity.start(
                        WebViewFragment().apply { currentUrl = BaseURL.serviceAgreementUrl() }
                    )
                },
            )
        }

        // The button follows the checkbox only from the first change onward; before that, its
        // enabled state comes from the layout.
        binding.agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.loginButton.isEnabled = isChecked
        }

        // Flag 2 starts on the password layout, with the SMS row hidden and the type switch shown.
        // Other flags show only the SMS row and keep the switch gone, so its listener can be
        // reached only under flag 2.
        if (visibilitySwitch.flag == 2) {
            binding.smsCodeInput.visibility = View.GONE
            binding.passLoginLayout.visibility = View.VISIBLE
            binding.setPasswordText.visibility = View.VISIBLE
            binding.loginTypeText.visibility = View.VISIBLE
        } else {
            binding.smsCodeInput.visibility = View.VISIBLE
            binding.passLoginLayout.visibility = View.GONE
            binding.setPasswordText.visibility = View.GONE
            binding.loginTypeText.visibility = View.GONE
        }
        // Swaps the two layouts and labels the switch with the mode that is now hidden.
        // loginButtonClicked reads passLoginLayout.isVisible, so this choice decides the login
        // type that is sent.
        binding.loginTypeText.setDebouncedClickListener {
            if (binding.passLoginLayout.isVisible) {
                binding.loginTypeText.text = getString(R.string.password_login)
                binding.smsCodeInput.visibility = View.VISIBLE
                binding.passLoginLayout.visibility = View.GONE
                binding.setPasswordText.visibility = View.GONE
            } else {
                binding.loginTypeText.text = getString(R.string.sms_login)
                binding.smsCodeInput.visibility = View.GONE
                binding.passLoginLayout.visibility = View.VISIBLE
                binding.setPasswordText.visibility = View.VISIBLE
            }
        }
        // Checked masks the password and unchecked shows it. setSelection then puts the cursor
        // back at the end of the text.
        binding.passwordToggle.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordInput.transformationMethod =
                if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            binding.passwordInput.setSelection(binding.passwordInput.length())
        }

        binding.setPasswordText.setDebouncedClickListener {
            // Opens UserShellActivity, passing SetPasswordFragment's canonical class name under
            // fragment_class_name.
            ActivityNavigator.startActivity(
                requireActivity(), UserShellActivity::class.java,
                Pair(
                    "fragment_class_name",
                    SetPasswordFragment::class.java.canonicalName
                )
            )
        }

        // The Google row is shown only for flag 2, the same flag that shows the password layout.
        binding.googleGroup.visibility = if (visibilitySwitch.flag == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.googleLogin.setDebouncedClickListener {
            // A new progress dialog is stored for the authLinkLogin observer to dismiss; that
            // observer also opens the returned link.
            dialog = requireActivity().indeterminateProgressDialog("", null)
            loginViewModel.authLinkLogin()
        }

    }

    companion object
}
