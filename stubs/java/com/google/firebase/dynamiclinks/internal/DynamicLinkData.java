// Stand-in for Firebase Dynamic Links' DynamicLinkData (not served): the parcel an intent carries; holds only the link text.
package com.google.firebase.dynamiclinks.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicLinkData implements Parcelable {
    private final String dynamicLink;

    public DynamicLinkData(String dynamicLink) {
        this.dynamicLink = dynamicLink;
    }

    public String getDynamicLink() {
        return dynamicLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the link string is parcelled, whereas Firebase's class also carries fields such as
        // the deep link and click time.
        dest.writeString(dynamicLink);
    }

    public static final Parcelable.Creator<DynamicLinkData> CREATOR = new Parcelable.Creator<DynamicLinkData>() {
        @Override
        public DynamicLinkData createFromParcel(Parcel source) {
            return new DynamicLinkData(source.readString());
        }

        @Override
        public DynamicLinkData[] newArray(int size) {
            return new DynamicLinkData[size];
        }
    };
}
