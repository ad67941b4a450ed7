package com.velmebex.common.biology

import android.util.Base64
import androidx.appcompat.app.u_2
import androidx.biometric.r_2
import app.component.AuthCallbackBase
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast
import java.security.Signature

class BiologyAuthCallback(
    private val state: BiometricAuthenticator,
    private val requestId: Long,
    private val payload: String,
    private val listener: u_2
) : AuthCallbackBase() {

    /**
     * The request id check drops callbacks from an older prompt once a newer request has started.
     */
    override fun onAuthenticationSucceeded(result: r_2) {
        if (!state.authInProgress || state.requestCount.toLong() != requestId) return

        // State is cleared before signing, so a repeated callback for this request is ignored.
        state.authInProgress = false
        state.biometricPrompt = null

        try {
            val cryptoObject = result.a
            val signature = cryptoObject?.b as Signature?
                ?: throw IllegalStateException("cryptoObject.signature is null")

            // The payload is signed as UTF-8 bytes, Kotlin's default.
            signature.update(payload.toByteArray())
            val b64 = Base64.encodeToString(signature.sign(), Base64.NO_WRAP)

            listener.s(BiologyUtils.getPublicKeyBase64(), b64, payload)
        } catch (e: Exception) {
            listener.p(e.message ?: "sign fail")
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (!state.authInProgress || state.requestCount.toLong() != requestId) return

        state.authInProgress = false
        state.biometricPrompt = null

        listener.p(errString)
    }

    /**
     * The failure count lives on the fragment and is not reset here. The third failed match
     * cancels the prompt and pops the fragment.
     */
    override fun onAuthenticationFailed() {
        if (!state.authInProgress || state.requestCount.toLong() != requestId) return

        val fragment = listener.b as BiologyVerifyFragment
        fragment.pendingState++
        if (fragment.pendingState >= 3) {
            fragment.authenticator.cancelAuthentication()
            fragment.pop()
        } else {
            val tips = fragment.getString(R.string.biology_result_error)
            fragment.toast(tips)
            return
        }
    }
}
