/*
 * Runs one biometric check per screen and hands its outcome back with setFragmentResult.
 * onViewCreated builds the view model, wires its observers and calls requestChallenge at once, so
 * the first request needs no tap. That request returns either a pre-auth flow number (modes other
 * than 3) or a challenge and credential id (mode 3); authenticate then opens the prompt over that
 * string. onSigned and onSignFailed are public, the entry points for the callback that
 * authenticate builds with this fragment. In mode 3 onSigned returns JSON; in the others it sends
 * a bind request, whose observer sets the user's flag and closes the screen. verifyFrom,
 * preAuthFlowNo and credentialId carry state between these steps.
 */
package com.velmebex.common.biology

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.netx.SingleResult
import com.velmebex.express.R
import com.velmebex.express.databinding.FragmentBiologyVerifyBinding
import com.velmebex.express.flp.api.BindLoginAuthBody
import com.velmebex.express.flp.api.BindLoginAuthData
import com.velmebex.express.flp.api.BindPaymentAuthBody
import com.velmebex.express.flp.api.PasswordPaymentInfo
import com.velmebex.express.flp.api.PreBindAuthBody
import com.velmebex.express.flp.api.PreBindAuthData
import com.velmebex.express.flp.api.PreLoginData
import com.velmebex.express.flp.api.PrePaymentBody
import com.velmebex.express.flp.login.FlpLoginCallback
import com.velmebex.express.flp.repository.WalletLoginRepositoryImpl
import com.velmebex.express.flp.viewmodel.FlpLoginViewModel
import com.velmebex.express.network.result.EventUnhandledObserver
import com.tencent.mmkv.MMKV
import config.ConfigManager
import dagger.hilt.android.EntryPointAccessors
import me.yokeyword.fragmentation.SupportFragment
import org.json.JSONObject

/**
 * The biometric check the web pages open (scheme openBiometricAuth / triggerBiometricAuth).
 * BIOLOGY_VERIFY_FROM 1 and 2 turn biometric login and payment on: the key pair is made, the wallet
 * gives a pre-auth flow number, the user confirms with the biometric prompt and the public key is
 * bound; the flag biology_login_/biology_pay_ of the user is then set. 3 confirms a payment of
 * PAYMENT_AMOUNT: the wallet's challenge is signed and handed back as WEB_H5_RESULT_DATA.
 * The result code is -1 only on success; a bind's result carries the wallet's open id as "userId".
 */
class BiologyVerifyFragment : SupportFragment() {

    private lateinit var binding: FragmentBiologyVerifyBinding

    /**
     * Built in onViewCreated; requestChallenge and onSigned call it, so neither may run before the
     * view is created.
     */
    private lateinit var viewModel: FlpLoginViewModel

    /** Failed matches of the current prompt; the third cancels it (BiologyAuthCallback). */
    var pendingState = 0

    /**
     * Shared with the prompt callback; authenticate cancels any earlier prompt through it, and
     * onDestroyView cancels the open one.
     */
    val authenticator = BiometricAuthenticator(this)

    /**
     * 3 confirms a payment, 1 binds login, and any other value binds payment in onSigned and picks
     * the pay flag key.
     */
    private var verifyFrom = 1

    /**
     * Kept from the pre-bind reply so onSigned can send it with the bind; it stays null in mode 3.
     */
    private var preAuthFlowNo: String? = null

    /**
     * Kept from the pre-payment reply and put into the mode-3 JSON result.
     */
    private var credentialId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBiologyVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt's default covers a missing key and the elvis covers missing arguments, so both
        // give mode 1.
        verifyFrom = arguments?.getInt("BIOLOGY_VERIFY_FROM", 1) ?: 1
        // The wallet Retrofit comes from a Hilt entry point on the application; the !! throws if
        // the application instance is not set.
        val retrofit = EntryPointAccessors.fromApplication(
            ExpressApplication.instance!!, FlpLoginCallback::class.java
        ).createFlpRetrofit()
        // The view model is scoped to this fragment, so it is kept across view recreation of the
        // same fragment.
        viewModel = ViewModelProvider(this, FlpViewModelFactory(WalletLoginRepositoryImpl(retrofit)))
            .get(FlpLoginViewModel::class.java)
        binding.titleBar.setOnclick { pop() }
        binding.btnSignChallenge.setText(R.string.biology_verify_start)
        // The button restarts the whole flow: a new request, not just the prompt.
        binding.btnSignChallenge.setOnClickListener { requestChallenge() }
        viewModel.preBindAuth.observe(viewLifecycleOwner, EventUnhandledObserver<SingleResult<PreBindAuthData>> {
            if (it is SingleResult.Success) {
                // Stored before the prompt opens, because onSigned reads it for the bind.
                preAuthFlowNo = it.data.preAuthFlowNo
                authenticate(it.data.preAuthFlowNo)
            } else {
                showResult(resultMessage(it))
            }
        })
        viewModel.prePayment.observe(viewLifecycleOwner, EventUnhandledObserver<SingleResult<PreLoginData>> {
            if (it is SingleResult.Success) {
                credentialId = it.data.credentialId
                // The wallet's challenge is the string signed; the credential id is kept for the
                // result.
                authenticate(it.data.challenge)
            } else {
                showResult(resultMessage(it))
            }
        })
        // One observer serves both bind streams; verifyFrom picks the flag. Example: mode 1 and
        // user id 42 write "biology_login_42" = 1. With no current user id no flag is written, but
        // the result is still returned.
        val bindObserver = EventUnhandledObserver<SingleResult<BindLoginAuthData>> {
            if (it is SingleResult.Success) {
                val userId = BiologyUtils.getCurrentUserId()
                if (userId != null) {
                    val key = if (verifyFrom == 1) "biology_login_$userId" else "biology_pay_$userId"
                    MMKV.defaultMMKV().encode(key, 1)
                }
                // The caller learns the wallet's open id (the page caller needs none).
                setFragmentResult(-1, Bundle().apply { putString("userId", it.data.userId) })
                pop()
            } else {
                showResult(resultMessage(it))
            }
        }
        viewModel.bindLoginAuth.observe(viewLifecycleOwner, bindObserver)
        viewModel.bindPaymentAuth.observe(viewLifecycleOwner, bindObserver)
        requestChallenge()
    }

    private fun requestChallenge() {
        // A fresh attempt: the failure count goes back to zero and the previous message is
        // cleared.
        pendingState = 0
        showResult("")
        if (verifyFrom == 3) {
            // A missing amount or missing arguments both send 0.
            viewModel.prePayment(PrePaymentBody(arguments?.getLong("PAYMENT_AMOUNT") ?: 0L, deviceId()))
        } else {
            try {
                // The key pair must exist before pre-bind; if it cannot be made, the message is
                // shown and no request is sent.
                BiologyKeyStoreHelper.generateKeyIfNeeded()
            } catch (e: Exception) {
                showResult(e.message ?: getString(R.string.biology_result_error))
                return
            }
            // KEY_VERSION and PASSWORD_BIOLOGY_VERIFY are null when the caller did not pass them.
            val passwordInfo = PasswordPaymentInfo(
                deviceId(),
                arguments?.getString("KEY_VERSION"),
                arguments?.getString("PASSWORD_BIOLOGY_VERIFY")
            )
            viewModel.preBindAuth(PreBindAuthBody(deviceId(), verifyFrom, passwordInfo))
        }
    }

    /** Opens the biometric prompt over a signature of the stored key; BiologyAuthCallback signs [payload]. */
    private fun authenticate(payload: String) {
        // Without a usable signature the prompt is not opened and only the message shows.
        val signature = try {
            BiologyKeyStoreHelper.createSignatureForCryptoObject()
        } catch (e: Exception) {
            showResult(e.message ?: getString(R.string.biology_result_error))
            return
        }
        // The old prompt is cancelled before the sequence is read; the value read here goes to the
        // new callback together with the payload.
        authenticator.cancelAuthentication()
        val requestId = authenticator.requestSequence
        authenticator.authInProgress = true
        // Callbacks run on the main executor, so they may update views directly.
        val prompt = BiometricPrompt(
            this,
            ContextCompat.getMainExecutor(requireContext()),
            BiologyAuthCallback(authenticator, requestId, payload, this)
        )
        authenticator.biometricPrompt = prompt
        // A negative button text is required by BiometricPrompt when device credentials are not
        // allowed; build() throws without it.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biology_verify_title))
            .setNegativeButtonText(getString(R.string.biology_verify_cancel))
            .build()
        prompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }

    /** The prompt confirmed the user and [payload] is signed with the key. */
    fun onSigned(publicKey: String, signature: String, payload: String) {
        when (verifyFrom) {
            3 -> {
                // Example result: {"publicKey":…,"signature":…,"challenge":…,"credentialId":…};
                // org.json drops the credentialId key when its value is null.
                val result = JSONObject()
                result.put("publicKey", publicKey)
                result.put("signature", signature)
                result.put("challenge", payload)
                result.put("credentialId", credentialId)
                val data = Bundle()
                data.putString("WEB_H5_RESULT_DATA", result.toString())
                setFragmentResult(-1, data)
                pop()
            }
            // The same device id fills both leading fields; Build.MODEL names the device model.
            1 -> viewModel.bindLoginAuth(
                BindLoginAuthBody(deviceId(), deviceId(), Build.MODEL, preAuthFlowNo, publicKey)
            )
            else -> viewModel.bindPaymentAuth(
                BindPaymentAuthBody(deviceId(), deviceId(), Build.MODEL, preAuthFlowNo, publicKey)
            )
        }
    }

    fun onSignFailed(message: CharSequence) {
        showResult(message.toString())
    }

    private fun showResult(message: String) {
        binding.tvResult.text = message
    }

    /**
     * Fail shows the server's message, Error the exception's or a generic one, and any other
     * result the generic one.
     */
    private fun resultMessage(result: SingleResult<*>): String = when (result) {
        is SingleResult.Fail -> result.message
        is SingleResult.Error -> result.exception.message ?: getString(R.string.biology_result_error)
        else -> getString(R.string.biology_result_error)
    }

    /** The device's client id, as the scheme interceptor keeps it for the wallet. */
    private fun deviceId(): String {
        // The stored client id wins; only when it is null or empty is ANDROID_ID read and saved,
        // so later calls return the same value.
        var clientId = ConfigManager.getString("client_id")
        if (clientId.isNullOrEmpty()) {
            clientId = android.provider.Settings.Secure.getString(
                requireContext().contentResolver, android.provider.Settings.Secure.ANDROID_ID
            )
            ConfigManager.putString("client_id", clientId)
        }
        return clientId
    }

    override fun onDestroyView() {
        // Cancelled before super so a prompt does not outlive the view it reports to.
        authenticator.cancelAuthentication()
        super.onDestroyView()
    }
}
