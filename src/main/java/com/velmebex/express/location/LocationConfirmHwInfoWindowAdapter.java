/*
 * Supplies a custom info window for markers on a HuaweiMap, inflated from view_map_marker with the
 * marker title shown and the chooseAddress view hidden.
 */
package com.velmebex.express.location;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velmebex.express.R;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

public final class LocationConfirmHwInfoWindowAdapter implements HuaweiMap.InfoWindowAdapter {
  public final LocationConfirmFragmentHw fragment;

  public LocationConfirmHwInfoWindowAdapter(LocationConfirmFragmentHw fragment) {
    this.fragment = fragment;
  }

  @Override
  public final View getInfoContents(Marker marker) {
    return null;
  }

  @Override
  public final View getInfoWindow(Marker marker) {
    // Inflates a new view on every call. The text is capped at four fifths of the screen width, so
    // a 1080 px screen gives 864 px. A null marker leaves the text null.
    View info = LayoutInflater.from(LocationConfirmFragmentHw.getHostActivity(this.fragment)).inflate(R.layout.view_map_marker, null);
    ((TextView) info.findViewById(android.R.id.text1)).setMaxWidth(info.getResources().getDisplayMetrics().widthPixels *
        4 / 5);
    ((TextView) info.findViewById(android.R.id.text1)).setText(marker != null ? marker.getTitle() : null);
    ((TextView) info.findViewById(R.id.chooseAddress)).setVisibility(View.GONE);
    return info;
  }
}
