// Stand-in for HMS location's LocationCallback (not served): the base of the app's location listeners; no results ever arrive.
package com.huawei.hms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
