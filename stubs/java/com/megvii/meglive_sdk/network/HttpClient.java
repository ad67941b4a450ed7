// Stand-in for the MegLive SDK's HTTP client (not served, an outside service): no request leaves the device; each one fails.
package com.megvii.meglive_sdk.network;

import android.content.Context;

import java.util.Map;

public class HttpClient {
    public interface Callback {
        void onSuccess(int code, byte[] body);

        void onFailure(int code, byte[] body);
    }

    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void post(Context context, String url, Map<String, String> body, Map<String, String> headers,
                     Callback callback) {
        callback.onFailure(-1, null);
    }
}
