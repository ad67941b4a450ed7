package com.velmebex.common.call;

public final class SearchLocationCameraListener implements u9.c_2, u9.d_2 {
    public final int action;
    public final SearchLocationFragment fragment;

    public SearchLocationCameraListener(SearchLocationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onCameraIdle() {
        // 0 schedules an input check; any other value refreshes the marker.
        switch(this.action) {
            case 0:
                SearchLocationFragment.scheduleInputCheck(this.fragment);
                break;
            default:
                SearchLocationFragment.refreshMapMarker(this.fragment);
        }

    }

    /**
     * Ignores action: every instance forwards move starts with the reason.
     */
    @Override
    public void onCameraMoveStarted(int reason) {
        SearchLocationFragment.startMarkerAnimation(this.fragment, reason);
    }
}
