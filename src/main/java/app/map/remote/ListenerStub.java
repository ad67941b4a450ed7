/*
 * Turns local listener objects into binder stubs that the map side calls back through. Each
 * constructor hands a map-interface descriptor to BinderStub and records a kind number along with
 * the listener. handleTransaction switches on that kind and checks the transaction code. It then
 * decodes the parcel arguments, calls the listener and writes a no-exception header to the reply.
 * It returns false for any code a kind does not handle. MapController builds these stubs and
 * writes them into its outgoing parcels.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import binder.BinderStub;
import com.velmebex.common.call.SearchLocationCameraListener;
import com.velmebex.common.call.SearchLocationFragment;
import delegate.MarkerDelegateStub;
import delegate.ParcelHelper;
import model.MarkerWrapper;
import proxy.MapDelegateProxy;
import wrapper.WrappedObject;

public final class ListenerStub extends BinderStub {

    /**
     * Selects the branch in handleTransaction: 0 map ready, 1 the IOnInfoWindowClickListener
     * descriptor, 2 info-window adapter, 3 camera move started, 4 camera idle; it must match the
     * type stored in target, or the cast there fails.
     */
    public final int kind;
    /**
     * The listener whose calls this stub relays; its runtime type is fixed by the constructor that
     * set kind.
     */
    public final Object target;

    public ListenerStub(OnMapReadyListener onMapReadyListener) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.kind = 0;
        this.target = onMapReadyListener;
    }

    public ListenerStub(InfoWindowAdapter infoWindowAdapter) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
        this.kind = 2;
        this.target = infoWindowAdapter;
    }

    public ListenerStub(SearchLocationCameraListener listener) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
        this.kind = 1;
        this.target = listener;
    }

    public ListenerStub(OnCameraMoveStartedListener
            onCameraMoveStartedListener) {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener", 3);
        this.kind = 3;
        this.target = onCameraMoveStartedListener;
    }

    public ListenerStub(OnCameraIdleListener onCameraIdleListener) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3);
        this.kind = 4;
        this.target = onCameraIdleListener;
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        switch (this.kind) {
            case 0:
                // Only transaction code 1 is handled here; any other code returns false before
                // anything is read from the parcel.
                if (i != 1) {
                    return false;
                }
                MapDelegateProxy mapDelegate;
                // A null binder yields a null delegate, which is then handed to the MapController
                // constructor and its Checks.checkNotNull.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    mapDelegate = null;
                } else {
                    // When the binder lives in this process and already is a MapDelegateProxy, it
                    // is used directly; otherwise it is wrapped in a new proxy for cross-process
                    // calls.
                    IInterface queryLocalInterface =
                            readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    mapDelegate =
                            queryLocalInterface instanceof MapDelegateProxy localDelegate
                                    ? localDelegate
                                    : new MapDelegateProxy(
                                            readStrongBinder,
                                            "com.google.android.gms.maps.internal.IGoogleMapDelegate",
                                            4);
                }
                ((OnMapReadyListener) this.target).onMapReady(new MapController(mapDelegate));
                // The no-exception header is written only after the listener returns, so a
                // listener that throws leaves no header from this branch.
                parcel2.writeNoException();
                return true;
            case 1:
                if (i != 1) {
                    return false;
                }
                SearchLocationCameraListener
                        listener = (SearchLocationCameraListener)
                        this.target;
                // The marker binder goes through MarkerDelegateStub.asInterface and is wrapped, so
                // the fragment receives a MarkerWrapper rather than a raw binder.
                MarkerWrapper marker = new MarkerWrapper(
                        MarkerDelegateStub.asInterface(parcel.readStrongBinder()));
                // The listener is used only for its fragment field; the static fragment method
                // does the work.
                SearchLocationFragment.confirmSelectedMarker(
                        listener.fragment, marker);
                parcel2.writeNoException();
                return true;
            case 2:
                InfoWindowAdapter infoWindowAdapter =
                        (InfoWindowAdapter)
                                this.target;
                // Code 1 asks for the whole window and code 2 for the contents only; each reads
                // one marker binder and replies with the returned view wrapped in a WrappedObject.
                if (i == 1) {
                    View infoWindow =
                            infoWindowAdapter.getInfoWindow(
                                    new MarkerWrapper(
                                            MarkerDelegateStub.asInterface(parcel.readStrongBinder())));
                    parcel2.writeNoException();
                    // The header must come before the view because the reading side checks for an
                    // exception before it reads the binder.
                    ParcelHelper.writeStrongInterface(parcel2, new WrappedObject(infoWindow));
                } else {
                    if (i != 2) {
                        return false;
                    }
                    View infoContents =
                            infoWindowAdapter.getInfoContents(
                                    new MarkerWrapper(
                                            MarkerDelegateStub.asInterface(parcel.readStrongBinder())));
                    parcel2.writeNoException();
                    ParcelHelper.writeStrongInterface(parcel2, new WrappedObject(infoContents));
                }
                return true;
            case 3:
                if (i != 1) {
                    return false;
                }
                // The single int argument is forwarded unchanged to onCameraMoveStarted.
                int readInt = parcel.readInt();
                ((OnCameraMoveStartedListener)
                        this.target).onCameraMoveStarted(readInt);
                parcel2.writeNoException();
                return true;
            // Default covers kind 4, the camera-idle listener, which reads no arguments.
            default:
                if (i != 1) {
                    return false;
                }
                ((OnCameraIdleListener)
                        this.target).onCameraIdle();
                parcel2.writeNoException();
                return true;
        }
    }
}
