/*
 * Huawei map camera-idle callback shared by two location fragments: action 0 updates the marker
 * address on SearchLocationFragment, and any other value runs the address update on
 * SearchLocationFragmentHw, each passing the stored key.
 */
package com.velmebex.common.call;

import com.velmebex.express.base.ui.location.RequestLocationFragment;
import com.huawei.hms.maps.HuaweiMap;

public final class RequestLocationCameraIdleListener implements u9.c_2, HuaweiMap.OnCameraIdleListener {
    public final int action;
    public final RequestLocationFragment fragment;
    public final String key;

    public RequestLocationCameraIdleListener(RequestLocationFragment fragment, String key, int action) {
        this.action = action;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onCameraIdle() {
        switch(this.action) {
            case 0:
                // The stored RequestLocationFragment is cast to the subclass that matches the
                // action, so a mismatched pair throws ClassCastException when the camera stops.
                SearchLocationFragment$onViewPrepared$5$1.updateMarkerAddress((SearchLocationFragment)this.fragment, this.key);
                break;
            default:
                SearchLocationFragmentHw$onViewPrepared$5$1.runAddressUpdate((SearchLocationFragmentHw)this.fragment, this.key);
        }

    }
}
