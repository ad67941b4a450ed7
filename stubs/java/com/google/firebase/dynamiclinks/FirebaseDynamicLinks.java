// Stand-in for Firebase Dynamic Links (not served): no link service here; the link data that an intent carries is read from the intent itself.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public abstract class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks() {
    };

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** A link handed in directly: with no link service to resolve it, no dynamic link is found. */
    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        return Tasks.forResult(null);
    }

    /** The link data that the intent carries under DYNAMIC_LINK_DATA, if any. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        byte[] bytes = intent == null ? null : intent.getByteArrayExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA");
        if (bytes == null) {
            return Tasks.forResult(null);
        }
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        DynamicLinkData data = DynamicLinkData.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Tasks.forResult(new PendingDynamicLinkData(data));
    }
}
