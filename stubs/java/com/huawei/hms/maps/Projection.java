// Stand-in for HMS Map Kit's Projection (not served): screen points map to the camera's target.
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.LatLng;

public final class Projection {
    private final LatLng target;

    Projection(LatLng target) {
        this.target = target;
    }

    public LatLng fromScreenLocation(Point point) {
        return target;
    }
}
