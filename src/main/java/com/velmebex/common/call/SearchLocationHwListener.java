/*
 * One object acts as several Huawei map and location callbacks for SearchLocationFragmentHw, each
 * forwarding to a static method of that fragment.
 */
package com.velmebex.common.call;

import android.location.Location;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

import rc.b_2;

public final class SearchLocationHwListener implements rc.c_2, b_2, HuaweiMap.OnCameraIdleListener,
        HuaweiMap.OnInfoWindowClickListener, HuaweiMap.OnCameraMoveStartedListener {
    public final int action;
    public final SearchLocationFragmentHw fragment;

    public SearchLocationHwListener(SearchLocationFragmentHw fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onCameraIdle() {
        // Only this callback reads action: 2 calls the fragment's onCameraIdle, and every other
        // value, 0 and 1 included, refreshes the marker after a result.
        switch(this.action) {
            case 2:
                SearchLocationFragmentHw.onCameraIdle(this.fragment);
                break;
            default:
                SearchLocationFragmentHw.refreshMarkerAfterResult(this.fragment);
        }

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        SearchLocationFragmentHw.onCameraMoveStarted(this.fragment, reason);
    }

    @Override
    public void onFailure(Exception e) {
        // The exception is handed over unchanged; nothing here retries or logs it.
        SearchLocationFragmentHw.onLocationFailure(this.fragment, e);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        SearchLocationFragmentHw.onMarkerInfoWindowClick(this.fragment, marker);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to Location, so whatever source delivers it must supply a Location,
        // or a ClassCastException is thrown here.
        SearchLocationFragmentHw.onLastLocationSuccess(this.fragment, (Location) result);
    }
}
