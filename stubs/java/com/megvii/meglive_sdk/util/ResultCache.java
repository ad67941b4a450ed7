// Stand-in for the MegLive SDK's result cache (not served): the last result data and the events of the current run.
package com.megvii.meglive_sdk.util;

import org.json.JSONArray;

public class ResultCache {
    public static volatile String cachedData = "";
    private static final JSONArray events = new JSONArray();

    public static synchronized void addEvent(String event) {
        events.put(event);
    }

    /** The events so far as a JSON array, or "" when there are none. */
    public static synchronized String getCachedEvents() {
        return events.length() == 0 ? "" : events.toString();
    }

    public static synchronized void clear() {
        while (events.length() > 0) {
            events.remove(0);
        }
    }
}
