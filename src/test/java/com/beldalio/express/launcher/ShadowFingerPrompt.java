package com.beldalio.express.launcher;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The system's biometric prompt on a phone with a finger enrolled: it waits until {@link #touch()}, then answers success
 * with the crypto object it was given (its signature now usable), as the sensor does. (Robolectric's own prompt shadow
 * answers without the crypto object.)
 */
@Implements(value = BiometricPrompt.class, minSdk = Build.VERSION_CODES.P)
public class ShadowFingerPrompt {
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
            BiometricPrompt.AuthenticationCallback callback) {
        ShadowFingerPrompt.crypto = crypto;
        ShadowFingerPrompt.executor = executor;
        ShadowFingerPrompt.callback = callback;
        cancel.setOnCancelListener(() -> ShadowFingerPrompt.callback = null);
    }

    @Implementation
    protected void authenticate(CancellationSignal cancel, Executor executor, BiometricPrompt.AuthenticationCallback callback) {
        authenticate(null, cancel, executor, callback);
    }

    /** Whether a prompt is up, waiting for a finger. */
    public static boolean waiting() {
        return callback != null;
    }

    /** An enrolled finger on the sensor: the prompt answers success with its crypto object. */
    public static void touch() {
        BiometricPrompt.AuthenticationCallback answer = callback;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
            ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto),
            ClassParameter.from(int.class, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        callback = null;
        executor.execute(() -> answer.onAuthenticationSucceeded(result));
    }
}
