// Stand-in for the MegLive SDK's event and request builder (not served): events as JSON text.
package com.megvii.meglive_sdk.model;

import org.json.JSONObject;

import java.util.Map;

public class RequestBuilder {
    private static String source = "";

    public static void init(String name) {
        source = name;
    }

    public static String fromMap(Map<String, Object> params) {
        return new JSONObject(params).toString();
    }

    public static String createEvent(String name, String token, int value) {
        try {
            return new JSONObject().put("source", source).put("event", name).put("biz_token", token)
                    .put("value", value).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
