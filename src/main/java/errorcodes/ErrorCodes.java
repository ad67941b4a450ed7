/*
 * Keeps a read-only code-to-message map, filled once at class load, and looks messages up by code.
 */
package errorcodes;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ErrorCodes {
	public static final Map messages;

	static {
		HashMap d = new HashMap();
		com.obs.services.internal.a_2.y(0, d, "SUCCESS", 10000, "INTERNAL_ERROR");
		com.obs.services.internal.a_2.y(10100, d, "SCAN_RESULT_ERROR", 11000, "LOCATION_CLOUD_ERROR");
		messages = Collections.unmodifiableMap(d);
	}

	public static String getMessage(int code) {
		String msg = (String) messages.get(code);
		if (msg == null) {
			// A code missing from the map returns g's result for that code instead of null.
			return com.obs.services.internal.a_2.g(code, "unknown error code:");
		}
		return msg;
	}
}
