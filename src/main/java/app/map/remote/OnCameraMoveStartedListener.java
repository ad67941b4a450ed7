/*
 * Receives the int that ListenerStub reads from the parcel when camera movement starts.
 */
package app.map.remote;

public interface OnCameraMoveStartedListener {
    void onCameraMoveStarted(int i);
}
