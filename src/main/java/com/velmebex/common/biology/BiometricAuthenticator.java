/*
 * Holds the biometric prompt state for one BiologyVerifyFragment: the live prompt, a request
 * counter and an in-progress flag.
 */
package com.velmebex.common.biology;

import androidx.biometric.BiometricPrompt;

public final class BiometricAuthenticator {
    public final BiologyVerifyFragment fragment;
    public BiometricPrompt biometricPrompt;
    public long requestSequence;
    public boolean authInProgress;

    public BiometricAuthenticator(BiologyVerifyFragment fragment) {
        this.fragment = fragment;
    }

    // Invalidates the current request and cancels any running biometric prompt.
    public final void cancelAuthentication() {
        // The counter changes on every cancel, so a sequence value captured before this call no
        // longer matches requestSequence.
        ++this.requestSequence;
        this.authInProgress = false;
        BiometricPrompt prompt = this.biometricPrompt;

        if (prompt != null) {
            prompt.cancelAuthentication();
        }

        // Cleared so that a second cancel skips the prompt call.
        this.biometricPrompt = null;
    }
}
