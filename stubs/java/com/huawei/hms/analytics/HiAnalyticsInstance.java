// Stand-in for HMS Analytics' instance (not served): takes events and reports nothing.
package com.huawei.hms.analytics;

import android.os.Bundle;

public class HiAnalyticsInstance {
    public void onEvent(String eventId, Bundle params) {
    }
}
