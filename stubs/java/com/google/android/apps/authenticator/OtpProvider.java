// Replacement for Google Authenticator's OtpProvider: time-based one-time passwords per RFC 6238 (HMAC-SHA1, 30 s, 6 digits).
package com.google.android.apps.authenticator;

import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OtpProvider {
    private static final long TIME_STEP_SECONDS = 30;
    private static final int DIGITS = 6;
    private static final String BASE32_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";

    private final TotpClock totpClock;

    public OtpProvider(TotpClock totpClock) {
        this.totpClock = totpClock;
    }

    /** The current code for the Base32 secret. */
    public String getNextCode(String secret, OtpType type) throws GeneralSecurityException {
        // The type argument is ignored, so every code is time-based, whereas Google
        // Authenticator's OtpProvider also issues counter-based HOTP codes.
        long counter = totpClock.currentTimeMillis() / 1000 / TIME_STEP_SECONDS;
        return computePin(decodeBase32(secret), counter);
    }

    /** RFC 4226 HOTP value of the counter, as DIGITS decimal digits. */
    static String computePin(byte[] key, long counter) throws GeneralSecurityException {
        byte[] message = new byte[8];
        for (int i = 7; i >= 0; i--) {
            message[i] = (byte) counter;
            counter >>>= 8;
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key, "RAW"));
        byte[] hash = mac.doFinal(message);
        int offset = hash[hash.length - 1] & 0x0f;
        int truncated = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
        int pin = truncated % (int) Math.pow(10, DIGITS);
        return String.format(Locale.US, "%0" + DIGITS + "d", pin);
    }

    /** RFC 4648 Base32, letters of either case, spaces, dashes and '=' padding skipped. */
    static byte[] decodeBase32(String secret) throws GeneralSecurityException {
        String text = secret.trim().replace(" ", "").replace("-", "").replace("=", "").toUpperCase(Locale.US);
        byte[] result = new byte[text.length() * 5 / 8];
        int buffer = 0;
        int bits = 0;
        int index = 0;
        for (char c : text.toCharArray()) {
            int value = BASE32_ALPHABET.indexOf(c);
            if (value < 0) {
                throw new GeneralSecurityException("Illegal Base32 character: " + c);
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                result[index++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        return result;
    }
}
