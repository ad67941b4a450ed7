/*
 * Logs messages at error level under a prefixed tag, either unchanged or with every second
 * matching character masked.
 */
package security.log;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class SecureLog {
	public static final Pattern maskPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

	// When masking, every second digit, Latin letter or CJK character is replaced by '*'
	public static String mask(String value, boolean mask) {
		StringBuilder out = new StringBuilder(512);
		if (TextUtils.isEmpty(value)) {
			return out.toString();
		}
		if (mask) {
			if (!TextUtils.isEmpty(value)) {
				int len = value.length();
				int counter = 0;
				char t = 42;
				// A one-character value becomes "*" outright, because the alternating rule would
				// leave its only character visible.
				if (1 == len){
					value = String.valueOf(t);
				} else {
					StringBuilder mid = new StringBuilder(len);
					for (int i = 0; i < len; i++) {
						char c = value.charAt(i);
						// Each char is tested alone, so the pattern matches a digit, an ASCII
						// letter, a CJK ideograph or '|', which sits inside the letter class. For
						// "ab-12", the matches are counted 1 to 4 and the result is "a*-1*".
						Matcher m = maskPattern.matcher(String.valueOf(c));
						if (m.matches()) {
							++counter;
							if ((counter % 2) == 0) {
								c = t;
							}
						}
						mid.append(c);
					}
					value = mid.toString();
				}
			}
			out.append(value);
		} else {
			out.append(value);
		}
		return out.toString();
	}

	public static void logPlain(String tag, String msg) {
		// Null or empty messages are skipped, so nothing is logged for them.
		if (!TextUtils.isEmpty(msg)) {
			Log.e("SecurityComp10200303: ".concat(tag), mask(msg, false));
		}
	}

	public static void logMasked(String tag, String msg) {
		if (!TextUtils.isEmpty(msg)) {
			Log.e("SecurityComp10200303: ".concat(tag), mask(msg, true));
		}
	}
}
