/*
 * Google Maps camera listener for SearchLocationFragment. When the camera goes idle, action 0
 * schedules an input check and any other value refreshes the marker.
 */
package com.velmebex.common.call;

import com.google.android.gms.maps.GoogleMap;

public final class SearchLocationCameraListener implements GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveStartedListener {
    public final int action;
    public final SearchLocationFragment fragment;

    public SearchLocationCameraListener(SearchLocationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onCameraIdle() {
        switch(this.action) {
            case 0:
                SearchLocationFragment.scheduleInputCheck(this.fragment);
                break;
            default:
                SearchLocationFragment.refreshMapMarker(this.fragment);
        }

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Ignores action: every move start begins the marker animation and passes on the map's
        // reason code.
        SearchLocationFragment.startMarkerAnimation(this.fragment, reason);
    }
}
