/*
 * Supplies views for a marker's info window; ListenerStub relays both calls from the map.
 */
package app.map.remote;

import android.view.View;

import model.MarkerWrapper;

public interface InfoWindowAdapter {
    View getInfoContents(MarkerWrapper markerWrapper);

    View getInfoWindow(MarkerWrapper markerWrapper);
}
