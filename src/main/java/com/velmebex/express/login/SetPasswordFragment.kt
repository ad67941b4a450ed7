/*
 * Lets the user set a password from a mobile number, an SMS code, and a password typed twice. It
 * talks to an activity-scoped LoginViewModel for both the SMS request and the password request.
 * onViewPrepared prefills the number, then wires the click listeners and the LiveData observers.
 * Each request stores a progress dialog in the dialog field, and the matching observer dismisses
 * it. The SMS callback saved in onSend is later told by the observer to start its countdown or to
 * re-enable code input.
 */
package com.velmebex.express.login

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import app.sms.SmsCountdownAction as SmsResultCallback
import app.sms.SmsSendListener
import app.util3.AppUtils.handleSingleError
import app.util3.AppUtils.handleSingleFailure
import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.modules.databinding.FragmentSetPasswordBinding
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.creditpay.dialog.CreditPayDialog
import com.velmebex.express.R
import com.velmebex.express.login.data.PassSendSmsCodeBody
import com.velmebex.express.login.data.SetPassWordBody
import com.velmebex.express.login.viewmodel.LoginViewModel
import com.velmebex.express.main.api.ViewVisibilitySwitch
import com.velmebex.express.network.result.EventUnhandledObserver
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.setDebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.support.v4.toast
import org.jetbrains.anko.toast

@AndroidEntryPoint
class SetPasswordFragment : Hilt_SetPasswordFragment() {

    @Inject
    lateinit var visibilitySwitch: ViewVisibilitySwitch

    @Inject
    lateinit var userCacheService: UserCacheService

    /**
     * Holds the single progress dialog in use; every request overwrites it, and both observers
     * dismiss whatever it currently holds.
     */
    private var dialog: Dialog? = null
    /**
     * Set on each onSend so the sendSmsCode observer can act on the widget that asked for the
     * code.
     */
    private var currentResultCallback: SmsResultCallback? = null

    /**
     * Scoped to the hosting activity, so the sendSmsCode and setPassword events are shared with
     * anything else using the same activity's view model.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    private lateinit var binding: FragmentSetPasswordBinding
    /**
     * Starts at 1 and changes only when a channel is picked in the chooser; the send observer
     * shows the Viber toast only when it equals 2.
     */
    private var smsProviderType = 1

    override fun getLayoutView(): View? {
        binding = FragmentSetPasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        // For a logged-in user the number comes from the cached profile and cannot be edited; a
        // missing profile or mobile leaves the field empty.
        if (userCacheService.hasLoginUser()) {
            binding.mobileInput.setText(userCacheService.commonUser()?.profile?.mobile ?: "")
            binding.mobileInput.isEnabled = false
        }
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.titleBarSetPassword.back.setDebouncedClickListener { _mActivity.finish() }
        // A checked toggle masks the password, so the checked state means hidden rather than
        // shown.
        binding.ivPwdEye.setOnCheckedChangeListener { _, isChecked ->
            binding.inputPass.transformationMethod =
                if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            // Switching the transformation method can move the cursor, so it is put back at the
            // end of the text.
            binding.inputPass.setSelection(binding.inputPass.length())
        }
        binding.ivSurePwdEye.setOnCheckedChangeListener { _, isChecked ->
            binding.confirmInputPass.transformationMethod =
                if (isChecked) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            binding.confirmInputPass.setSelection(binding.confirmInputPass.length())
        }
        binding.setPass.setDebouncedClickListener {
            // Checks run in order, and the first failure shows a toast and abandons the click
            // without any request.
            if (TextUtils.isEmpty(binding.mobileInput.text?.trim())) {
                toast(R.string.mobile_number_hint)
                return@setDebouncedClickListener
            }
            if (TextUtils.isEmpty(binding.smsCodeInput.mCodeInputEditView.text?.trim())) {
                toast(R.string.mobile_code_hint)
                return@setDebouncedClickListener
            }

            val pass = CommonHelper.getTrimmedText(binding.inputPass)
            val confirmPass = CommonHelper.getTrimmedText(binding.confirmInputPass)

            // The length check overlaps the regex, which also enforces the upper bound and the
            // character set: "abc12" fails here, "abc_123" fails in matchesPass, and "abc123"
            // passes both.
            if (TextUtils.isEmpty(pass) || pass.length < 6) {
                toast(R.string.please_input_6_16_pass)
                return@setDebouncedClickListener
            }

            if (!matchesPass(pass)) {
                toast(R.string.please_input_6_16_pass)
                return@setDebouncedClickListener
            }

            // The confirmation only gets a length check, but the equality check below means it
            // must also meet the regex rule.
            if (TextUtils.isEmpty(confirmPass) || confirmPass.length < 6) {
                toast(R.string.please_input_6_16_pass)
                return@setDebouncedClickListener
            }

            if (pass != confirmPass) {
                toast(R.string.input_password_is_not_same)
                return@setDebouncedClickListener
            }

            // This value is the raw, untrimmed code text, and it is what gets sent, even though
            // the earlier emptiness check trimmed it.
            val changePassword = binding.smsCodeInput.mCodeInputEditView.text.toString()
            if (TextUtils.isEmpty(changePassword)) {
                toast(R.string.mobile_code_hint)
                return@setDebouncedClickListener
            }

            // The progress dialog is shown before the request and dismissed by the setPassword
            // observer.
            dialog = requireActivity().indeterminateProgressDialog("", null)
            loginViewModel.setPassword(
                SetPassWordBody(
                    CommonHelper.getTrimmedText(binding.mobileInput),
                    changePassword,
                    pass,
                )
            )
        }

        binding.smsCodeInput.setOnSendCallback(object : SmsSendListener {
            override fun onSend(resultCallback: SmsResultCallback) {
                currentResultCallback = resultCallback
                // Any flag other than 2 sends at once with the fixed arguments 2 and 1. Flag 2
                // first opens CreditPayDialog so the user can pick a type.
                if (visibilitySwitch.flag != 2) {
                    dialog = requireActivity().indeterminateProgressDialog("", null)
                    loginViewModel.sendSmsCode(
                        PassSendSmsCodeBody(
                            CommonHelper.getTrimmedText(binding.mobileInput),
                            2,
                            1
                        )
                    )
                } else {
                    // Let the user choose the delivery channel before sending
                    CreditPayDialog(_mActivity, { type ->
                        if (type != 0) {
                            smsProviderType = type
                            dialog = requireActivity().indeterminateProgressDialog("", null)
                            loginViewModel.sendSmsCode(
                                PassSendSmsCodeBody(
                                    CommonHelper.getTrimmedText(binding.mobileInput),
                                    2,
                                    type
                                )
                            )
                        } else {
                            // Type 0 sends nothing, so the code input is re-enabled straight away
                            // instead of waiting for an observer.
                            currentResultCallback?.enableCodeInput()
                        }
                    }, 2)
                }

            }
        })
    }

    private fun initObserver() {
        loginViewModel.sendSmsCode.observe(viewLifecycleOwner, EventUnhandledObserver {
            // The dialog is dismissed before the outcome is inspected, so it closes on success,
            // failure, and error alike.
            dialog?.dismiss()
            it.handleSingleSuccess { _, _, _ ->
                if (smsProviderType == 2) {
                    toast(getString(R.string.success_send_to_viber))
                }
                currentResultCallback?.startCountdown()
            }
            it.handleSingleFailure { _, _ ->
                currentResultCallback?.enableCodeInput()
            }
            it.handleSingleError {
                currentResultCallback?.enableCodeInput()
            }
        })
        // Only success is handled; on failure or error the dialog closes and the user stays on the
        // form.
        loginViewModel.setPassword.observe(viewLifecycleOwner, EventUnhandledObserver {
            dialog?.dismiss()
            it.handleSingleSuccess { _, _, _ ->
                ExpressApplication.instance!!.toast(
                    getString(R.string.set_password_success)
                )
                _mActivity.finish()
            }
        })
    }

    /**
     * Matches the whole string against 6 to 16 ASCII letters or digits, so spaces, symbols, and
     * non-Latin characters are rejected.
     */
    private fun matchesPass(input: String): Boolean {
        val pattern = "^[0-9A-Za-z]{6,16}$".toRegex() //6,16位字母或数字组合;
        return pattern.matches(input)
    }
}
