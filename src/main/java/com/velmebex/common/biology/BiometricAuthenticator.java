package com.velmebex.common.biology;

import android.util.Log;

import androidx.biometric.o_2;
import androidx.biometric.s_2;
import androidx.fragment.app.e1_2;

/**
 * Tracks one biometric prompt for a BiologyVerifyFragment.
 */
public final class BiometricAuthenticator {
    public final BiologyVerifyFragment fragment;
    public s_2 biometricPrompt;
    public long requestSequence;
    public boolean authInProgress;

    public BiometricAuthenticator(BiologyVerifyFragment fragment) {
        this.fragment = fragment;
    }

    // Invalidates the current request and cancels any running biometric prompt.
    public final void cancelAuthentication() {
        // A sequence value captured for an earlier request no longer equals the current one after
        // this.
        ++this.requestSequence;
        this.authInProgress = false;
        s_2 prompt = this.biometricPrompt;

        if (prompt != null) {
            e1_2 fragmentManager = (e1_2) prompt.a;
            if (fragmentManager == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else {
                o_2 fragment;
                // Looked up by this exact tag; if it is absent, cancellation is only logged.
                if ((fragment = (o_2) fragmentManager.D("androidx.biometric.BiometricFragment")) == null) {
                    Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                } else {
                    fragment.n(3);
                }
            }
        }

        // Cleared even when cancelling failed, so a repeat call only bumps the sequence.
        this.biometricPrompt = null;
    }
}
