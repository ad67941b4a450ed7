/*
 * Runs the sign-up screen. It collects the mobile number, an image code, an SMS code, optional
 * referee fields and agreement consent, and passes them to the shared RegisterViewModel. Results
 * come back as observed events. Each one first dismisses the shared progressDialog. A
 * registerState success starts the SMS countdown, while a failure or error re-enables code input.
 * A cfgState success hands the user to handleLoginSuccess. The send-code flow stores
 * sendCodeCallback and sendSceneType before requesting a code, so the later registerState result
 * can drive the right countdown and toast.
 */
package com.velmebex.express.register

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.velmebex.common.CommonHelper.getTrimmedText
import com.velmebex.creditpay.api.OpenLoginBody
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import com.velmebex.express.core.BaseURL
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.register.data.RegisSendSmsCodeBody
import com.velmebex.express.register.viewmodel.RegisterViewModel
import com.velmebex.express.session.ReLogin
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.api.common.UserData
import com.velmebex.express.utils.highlightTwoLinks
import org.jetbrains.anko.indeterminateProgressDialog as showProgressDialog
import org.jetbrains.anko.support.v4.toast as showToast
import com.velmebex.express.web.WebViewFragment
import com.velmebex.identity.certification.ApproveState
import app.sms.SmsSendListener as OnSendClick
import dagger.hilt.android.AndroidEntryPoint
import com.velmebex.express.modules.databinding.FragmentLayoutRegistBinding
import javax.inject.Inject
import navigation.ActivityNavigator
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import app.sms.SmsCountdownAction as SendCodeCallback

@AndroidEntryPoint
class RegisterFragment : RegisterBaseFragment() {

    /**
     * Read from the "open_cod_flag" argument in onViewPrepared. It is forwarded unchanged in the
     * params bundle when the ID card screen is opened after sign-up.
     */
    private var openCodFlag: Boolean = false

    /**
     * Scoped to the activity, so other fragments of the same activity share this view model
     * instance and its observed states.
     */
    private val viewModel: RegisterViewModel by activityViewModels()

    private lateinit var binding: FragmentLayoutRegistBinding

    /**
     * Null until the user first taps send. OnSendCodeClick stores it, then the registerState
     * observer and SendSceneCallback use it to start the countdown or re-enable code input, hence
     * the safe calls.
     */
    private var sendCodeCallback: SendCodeCallback? = null

    // loading 框
    private var progressDialog: ProgressDialog? = null

    // 1: SMS, 2: Viber
    private var sendSceneType = 1

    /**
     * binding is lateinit, so it must be assigned here before onViewPrepared or any nested
     * callback reads it. Reading it earlier throws UninitializedPropertyAccessException.
     */
    override fun getLayoutView(): View {
        binding = FragmentLayoutRegistBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        // The keyboard is hidden before navigating back, while the view that owns it is still
        // attached.
        binding.titleBar.back.setOnClickListener {
            hideSoftInput()
            _mActivity.onBackPressed()

        }

        binding.loginBtn.setOnClickListener {
            loginButtonClicked()
        }
        // When checked, HideReturnsTransformationMethod shows the password as plain text. When
        // unchecked, PasswordTransformationMethod masks it again.
        binding.ivPwdEye.setOnCheckedChangeListener { _, isChecked ->
            binding.inputPass.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // After swapping the transformation, the cursor is put at the end of the text. Null
            // text gives position 0.
            binding.inputPass.setSelection(binding.inputPass.text?.length ?: 0)
        }
        binding.ivSurePwdEye.setOnCheckedChangeListener { _, isChecked ->
            binding.confirmInputPass.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            binding.confirmInputPass.setSelection(binding.confirmInputPass.text?.length ?: 0)
        }

        // Every outcome dismisses the dialog first, so a failed or errored request never leaves
        // the spinner showing.
        viewModel.registerState.observe(
            this,
            EventUnhandledObserver { result ->
                progressDialog?.dismiss()

                // A toast appears only for scene 2, marked Viber in the field comment. The
                // countdown starts for every successful send, whichever scene was used.
                result.handleSingleSuccess { _, _, _ ->
                    if (sendSceneType == 2) {
                        showToast(getString(R.string.success_send_to_viber))
                    }
                    sendCodeCallback?.startCountdown()
                }
                // A null message becomes an empty toast text. The keyboard is then closed using
                // the image code field's window token.
                result.handleSingleFailure { _, message ->
                    sendCodeCallback?.enableCodeInput()
                    showToast(message ?: "")
                    val imageCodeInput = binding.imageCodeInput
                    val inputMethodManager =
                        imageCodeInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(imageCodeInput.windowToken, 0)
                }
                // Same recovery as the failure branch, but no toast is shown.
                result.handleSingleError {
                    sendCodeCallback?.enableCodeInput()
                    val imageCodeInput = binding.imageCodeInput
                    val inputMethodManager =
                        imageCodeInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(imageCodeInput.windowToken, 0)
                }
            },
        )

        // Only success is handled here. The returned user data goes straight to
        // handleLoginSuccess.
        viewModel.cfgState.observe(
            this,
            EventUnhandledObserver { result ->
                progressDialog?.dismiss()
                result.handleSingleSuccess { _, _, data ->
                    handleLoginSuccess(data)
                }
            },
        )

        binding.smsCodeInput.setOnSendCallback(OnSendCodeClick(this))
        // The image code is loaded for the mobile once it is entered, and again on refresh.
        binding.imageCodeInput.setOnRefreshListener { viewModel.getImageCode(binding.mobileInput.text.toString()) }
        // Fetches the image code only when the trimmed input is exactly 10 characters. For
        // example, " 0123456789 " triggers a fetch with the trimmed text, but 9 or 11 characters
        // do nothing. The refresh listener above passes the untrimmed text instead.
        binding.mobileInput.doAfterTextChanged { if (it?.trim()?.length == 10) viewModel.getImageCode(it.trim().toString()) }
        // Shows the image from the base64 field of the returned data.
        viewModel.imageCodeResult.observe(this, EventUnhandledObserver { result ->
            result.handleSingleSuccess { _, _, data -> binding.imageCodeInput.showImageCode(data.base64) }
        })

        // Each required hint gets a "* " prefix. The span from 0 to 1 colors only the asterisk.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the color. The same
        // pattern repeats for the next four fields.
        var colorSpan = SpannableStringBuilder("* " + getString(R.string.mobile_number_hint))
        colorSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#fe0000")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.mobileInput.hint = colorSpan
        colorSpan = SpannableStringBuilder("* " + getString(R.string.image_code_hint))
        colorSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#fe0000")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.imageCodeInput.mCodeInputEditView.hint = colorSpan
        colorSpan = SpannableStringBuilder("* " + getString(R.string.mobile_code_hint))
        colorSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#fe0000")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.smsCodeInput.mCodeInputEditView.hint = colorSpan

        colorSpan = SpannableStringBuilder("* " + getString(R.string.input_pass_require))
        colorSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#fe0000")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.inputPass.hint = colorSpan
        colorSpan = SpannableStringBuilder("* " + getString(R.string.confirm_password))
        colorSpan.setSpan(
            ForegroundColorSpan(Color.parseColor("#fe0000")),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        binding.confirmInputPass.hint = colorSpan
        viewModel.hideCfg()

        // With no arguments the flag stays false.
        arguments?.apply {
            openCodFlag = getBoolean("open_cod_flag", false)
        }

        // The visible text is readProtocol, then serviceAgreement, " & " and the privacy title.
        // Each of the two titles is passed with a click handler that opens a WebViewFragment on
        // its own URL.
        highlightTwoLinks(
            binding.serviceAgreement,
            getString(R.string.readProtocol) + getString(R.string.serviceAgreement) + " & " +
                getString(R.string.user_privacy_agreement),
            getString(
                R.string.serviceAgreement,
            ),
            {
                _mActivity.start(
                    WebViewFragment().apply {
                        currentUrl = BaseURL.serviceAgreementUrl()
                    },
                )
            },
            getString(R.string.user_privacy_agreement),
            {
                _mActivity.start(
                    WebViewFragment().apply {
                        currentUrl = BaseURL.getPrivacyUrl()
                    },
                )
            },
        )

        // On success, each referee field is shown only when its flag equals 1, and any other value
        // hides it. Both password sections are hidden no matter what the data says.
        viewModel.loadingState.observe(
            this,
            EventUnhandledObserver { result ->
                result.handleSingleSuccess { _, _, data ->

                    binding.referenceMobileInput.isVisible = data.REFEREE_PHONE == 1
                    binding.referenceStaffId.isVisible = data.STAFF_REFEREE == 1

                    binding.loginPass.isVisible = false
                    binding.confirmPass.isVisible = false
                }
            },
        )
    }

    // 处理登录的响应
    private fun handleLoginSuccess(data: UserData) {
        // The user is saved first, because commonUser() below reads it back from the cache to
        // choose where to go.
        userCacheService.saveUser(data)

        // TextUtils.isEmpty returns true for null, so this branch runs only when both values are
        // non-null and non-empty. The !! operators below rely on this check.
        if (!TextUtils.isEmpty(data.profile?.open_user_id) && !TextUtils.isEmpty(
                data.profile?.user_pin,
            )
        ) {
            reLogin.fcpForeignApi.fcpLogin(OpenLoginBody(data.profile!!.open_user_id!!, data.profile!!.user_pin!!))
        }
        // Wallet login is cleared when either flp_open_user_id or flp_pin is null or empty.
        if (TextUtils.isEmpty(data.profile?.flp_open_user_id) || TextUtils.isEmpty(
                data.profile?.flp_pin,
            )
        ) {
            walletCacheApi.clearWalletLogin()
        }
        // The result is set before finish() so the caller receives RESULT_OK. The navigation below
        // still uses this activity as its launch context.
        _mActivity.setResult(Activity.RESULT_OK)
        _mActivity.finish()
        // If the cache returns no user, neither the ID card screen nor the main screen is opened.
        userCacheService.commonUser()?.let {
            // approve_state is compared with enum ordinals. Reordering the ApproveState constants
            // would change which states send the user to ID card upload.
            if (it.profile?.approve_enabled == true ||
                it.profile?.approve_state == ApproveState.TO_BE_UPLOAD.ordinal ||
                it.profile?.approve_state == ApproveState.REJECT.ordinal
            ) {
                // Opens the shell activity hosting the ID card fragment, named by a class-name
                // string, with the skip option enabled and show_input set to 1.
                ActivityNavigator.startActivity(
                    requireActivity(),
                    UserShellActivity::class.java,
                    "fragment_class_name" to "com.velmebex.identity.certification.IdCardFragment",
                    "params" to Bundle().apply {
                        putBoolean("show_right_text_skip", true)
                        putInt("show_input", 1)
                        putBoolean("open_cod_flag", openCodFlag)
                    },
                )
            } else {
                mainApi.startUserMain(_mActivity)
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure. Without agreement consent nothing is
     * sent. A referee phone may be blank, but if filled it must be at least 10 trimmed characters,
     * so "12345" is rejected.
     */
    private fun loginButtonClicked() {
        if (!binding.serviceAgreementCheck.isChecked) {
            showToast(R.string.please_read_agreement)
            return
        }
        if (!TextUtils.isEmpty(binding.referenceMobileInput.text?.trim()) && binding.referenceMobileInput.text!!.trim().length < 10) {
            showToast(R.string.hintReferencePhoneError)
            return
        }

        // Never reassigned in this method, so register always receives null for this parameter.
        var passwordParams: String? = null

        // Everything that reads the inputs and calls register is deferred into the block handed to
        // showPrivacy.
        mainApi.showPrivacy(_mActivity) {
            // Stored in the shared field so the registerState and cfgState observers can dismiss
            // it.
            progressDialog = requireActivity().showProgressDialog("", null)
            val smsCode = binding.smsCodeInput.mCodeInputEditView.text.toString()
            val mobile = binding.mobileInput.text.toString()
            // Blank referee inputs become null rather than an empty string.
            val referencePhone =
                if (getTrimmedText(binding.referenceMobileInput).isNullOrEmpty()) {
                    null
                } else {
                    getTrimmedText(binding.referenceMobileInput)
                }
            val referenceStaffId =
                if (getTrimmedText(binding.referenceStaffId).isNullOrEmpty()) {
                    null
                } else {
                    getTrimmedText(binding.referenceStaffId)
                }
            viewModel.register(smsCode, mobile, referencePhone, referenceStaffId, passwordParams)
        }
    }

    @Inject
    lateinit var userCacheService: UserCacheService

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject
    lateinit var mainApi: IMainApi

    @Inject
    lateinit var walletCacheApi: WalletCacheApi

    @Inject
    lateinit var reLogin: ReLogin
    @Inject lateinit var flpForeignApi: com.velmebex.express.flp.api.FlpForeignApi

    /**
     * Remembers the countdown callback, then runs SendSceneCallback with the current
     * sendSceneType, which is 1 until a scene is chosen.
     */
    private class OnSendCodeClick(private val fragment: RegisterFragment) : OnSendClick {

        override fun onSend(callback: SendCodeCallback) {
            fragment.sendCodeCallback = callback
            SendSceneCallback(fragment).invoke(fragment.sendSceneType)
        }
    }

    // 0 cancels the sending, any other value is the chosen send scene
    private class SendSceneCallback(private val fragment: RegisterFragment) : (Int) -> Unit {

        /**
         * For a non-zero scene, the method records it, shows the progress dialog and requests a
         * code using the image code text, the fixed "3" and the mobile number. Zero sends nothing
         * and only re-enables code input.
         */
        override fun invoke(sceneType: Int) {
            if (sceneType != 0) {
                fragment.sendSceneType = sceneType
                fragment.progressDialog =
                    fragment.requireActivity().showProgressDialog("", null)
                fragment.viewModel.getSmsCode(
                    fragment.binding.imageCodeInput.mCodeInputEditView.text.toString(),
                    "3",
                    fragment.binding.mobileInput.text.toString(),
                )
            } else {
                fragment.sendCodeCallback?.enableCodeInput()
            }
        }
    }

    /**
     * Opens the service agreement in a WebViewFragment with custom labels. pageStartedCallback
     * unchecks the agreement box and pops the page, while pageFinishedCallback checks the box and
     * pops it.
     */
    private class ServiceAgreementCallback(
        private val host: RegisterFragment,
        private val serviceAgreementCheckView: CheckBox,
    ) : () -> Unit {
        override fun invoke() {
            val activity = host._mActivity
            WebViewFragment().apply {
                rejectLabel = activity.getString(R.string.disagree)
                pageStartedCallback = {
                    serviceAgreementCheckView.isChecked = false
                    pop()
                }
                acceptLabel = activity.getString(R.string.readFullTerms)
                acceptLabelEnabled = activity.getString(R.string.agreeTerms)
                pageFinishedCallback = {
                    serviceAgreementCheckView.isChecked = true
                    pop()
                }
                currentUrl = BaseURL.serviceAgreementUrl()
            }.run(activity::start)
        }
    }

}
