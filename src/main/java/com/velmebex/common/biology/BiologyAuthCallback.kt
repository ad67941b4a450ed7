/*
 * Handles the outcomes of one biometric prompt request and reports them to the verify fragment. On
 * success, it signs the payload with the prompt's unlocked Signature. Every callback first checks
 * that the shared authenticator state is still in progress and that its request sequence equals
 * this callback's requestId, so results from a stale or superseded prompt are ignored. Success and
 * error clear the in-progress flag and the prompt reference before notifying. Plain failures leave
 * the prompt running and count toward a three-attempt limit.
 */
package com.velmebex.common.biology

import android.util.Base64
import androidx.biometric.BiometricPrompt
import com.velmebex.express.R
import org.jetbrains.anko.support.v4.toast
import java.security.Signature

class BiologyAuthCallback(
    private val state: BiometricAuthenticator,
    private val requestId: Long,
    private val payload: String,
    private val listener: BiologyVerifyFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        if (!state.authInProgress || state.requestSequence != requestId) return

        state.authInProgress = false
        state.biometricPrompt = null

        try {
            val cryptoObject = result.cryptoObject
            val signature = cryptoObject?.signature as Signature?
                ?: throw IllegalStateException("cryptoObject.signature is null")

            // The payload is signed as its UTF-8 bytes. The signature goes out as Base64 without
            // line breaks, together with the raw public key and the unchanged payload.
            signature.update(payload.toByteArray())
            val b64 = Base64.encodeToString(signature.sign(), Base64.NO_WRAP)

            listener.onSigned(BiologyUtils.getPublicKeyBase64(), b64, payload)
        } catch (e: Exception) {
            listener.onSignFailed(e.message ?: "sign fail")
        }
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        if (!state.authInProgress || state.requestSequence != requestId) return

        state.authInProgress = false
        state.biometricPrompt = null

        listener.onSignFailed(errString)
    }

    override fun onAuthenticationFailed() {
        if (!state.authInProgress || state.requestSequence != requestId) return

        val fragment = listener
        // The counter lives on the fragment, so it persists across failed attempts. The third
        // failure cancels authentication and pops the fragment; the first two only show a retry
        // tip.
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
