/*
 * Callback that ListenerStub invokes with no arguments when the camera goes idle.
 */
package app.map.remote;

public interface OnCameraIdleListener {
    void onCameraIdle();
}
