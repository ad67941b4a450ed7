// Stand-in for HMS Map Kit's BitmapDescriptor (not served): the resource a marker icon is drawn from.
package com.huawei.hms.maps.model;

public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
