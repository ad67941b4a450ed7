// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (not served): the deep link found in a dynamic link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    private final DynamicLinkData dynamicLinkData;

    public PendingDynamicLinkData(DynamicLinkData dynamicLinkData) {
        this.dynamicLinkData = dynamicLinkData;
    }

    public Uri getLink() {
        String link = dynamicLinkData == null ? null : dynamicLinkData.getDynamicLink();
        return link == null ? null : Uri.parse(link);
    }
}
