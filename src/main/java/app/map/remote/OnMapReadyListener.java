/*
 * Receives the MapController that ListenerStub builds around the delegate once the map is ready.
 */
package app.map.remote;

public interface OnMapReadyListener {
    void onMapReady(MapController mapController);
}
