/*
 * Gives app code typed map operations over a MapDelegateProxy. Each method writes its arguments
 * into the parcel from base.x() and hands that parcel to the proxy with a fixed number. addMarker
 * and getProjection also read a binder back from the parcel that is returned. Listener setters
 * wrap the listener in a ListenerStub so that later callbacks from the map reach it. Any
 * RemoteException is rethrown as the unchecked RuntimeRemoteException. ListenerStub creates a
 * MapController when the map-ready callback arrives.
 */
package app.map.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import delegate.MarkerDelegate;
import delegate.MarkerDelegateStub;
import delegate.ParcelHelper;
import model.MarkerWrapper;
import proxy.MapDelegateProxy;
import proxy.ProjectionDelegateProxy;
import util.Checks;
import wrapper.RemoteObject;

public final class MapController {

    /**
     * Set once, after Checks.checkNotNull, and shared by every method.
     */
    public final MapDelegateProxy remote;

    public MapController(MapDelegateProxy mapDelegate) {
        Checks.checkNotNull(mapDelegate);
        this.remote = mapDelegate;
    }

    /**
     * Returns a MarkerWrapper around the delegate read back from the returned parcel, or null when
     * asInterface yields null.
     */
    public final MarkerWrapper addMarker(MarkerOptions markerOptions) {
        try {
            com.google.android.gms.internal.common.a_2 base = this.remote;
            Parcel data = base.x();
            ParcelHelper.writeParcelable(data, markerOptions);
            Parcel reply = base.y(11, data);
            MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(reply.readStrongBinder());
            // The reply is recycled before wrapping; only the already-read delegate is used
            // afterwards.
            reply.recycle();
            if (markerDelegate != null) {
                return new MarkerWrapper(markerDelegate);
            }
            return null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Writes the holder's remote object as a strong interface; the same steps as animateCamera,
     * but with 4 where animateCamera uses 5.
     */
    public final void moveCamera(DelegateHolder holder) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            com.google.android.gms.internal.common.a_2 base = this.remote;
            RemoteObject delegate = holder.delegate;
            Parcel data = base.x();
            ParcelHelper.writeStrongInterface(data, delegate);
            base.A(4, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Reads a projection binder from the returned parcel and reuses a local
     * ProjectionDelegateProxy when queryLocalInterface finds one, wrapping the binder otherwise; a
     * null binder gives a null projection, which is still placed in the returned object.
     */
    public final com.google.firebase.crashlytics.internal.common.g_2 getProjection() {
        ProjectionDelegateProxy projection;
        try {
            com.google.android.gms.internal.common.a_2 base = this.remote;
            Parcel reply = base.y(26, base.x());
            IBinder readStrongBinder = reply.readStrongBinder();
            if (readStrongBinder == null) {
                projection = null;
            } else {
                IInterface queryLocalInterface =
                        readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
                projection =
                        queryLocalInterface instanceof ProjectionDelegateProxy
                                ? (ProjectionDelegateProxy) queryLocalInterface
                                : new ProjectionDelegateProxy(
                                        readStrongBinder,
                                        "com.google.android.gms.maps.internal.IProjectionDelegate",
                                        4);
            }
            reply.recycle();
            return new com.google.firebase.crashlytics.internal.common.g_2(projection, 27);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void animateCamera(DelegateHolder holder) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            com.google.android.gms.internal.common.a_2 base = this.remote;
            RemoteObject delegate = holder.delegate;
            Parcel data = base.x();
            ParcelHelper.writeStrongInterface(data, delegate);
            base.A(5, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * A new ListenerStub is built on each call, so the map holds the stub, not the adapter itself;
     * calling again with another adapter sends a new stub.
     */
    public final void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) {
        com.google.android.gms.internal.common.a_2 base = this.remote;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ListenerStub stub = new ListenerStub(infoWindowAdapter);
            Parcel data = base.x();
            ParcelHelper.writeStrongInterface(data, stub);
            base.A(33, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTrafficEnabled(boolean z) {
        try {
            if (false) {
                throw (RemoteException) null;
            }
            com.google.android.gms.internal.common.a_2 base = this.remote;
            Parcel data = base.x();
            int marker = ParcelHelper.MARKER;
            // The flag travels as an int, 1 for true and 0 for false.
            data.writeInt(z ? 1 : 0);
            base.A(22, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The listener is wrapped in a kind-4 ListenerStub, so onCameraIdle runs when the map sends
     * code 1 to that stub.
     */
    public final void setOnCameraIdleListener(OnCameraIdleListener
            onCameraIdleListener) {
        com.google.android.gms.internal.common.a_2 base = this.remote;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ListenerStub stub = new ListenerStub(onCameraIdleListener);
            Parcel data = base.x();
            ParcelHelper.writeStrongInterface(data, stub);
            base.A(99, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Wraps the listener in a kind-3 ListenerStub, whose code-1 transaction reads one int and
     * forwards it to onCameraMoveStarted.
     */
    public final void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) {
        com.google.android.gms.internal.common.a_2 base = this.remote;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            ListenerStub stub = new ListenerStub(onCameraMoveStartedListener);
            Parcel data = base.x();
            ParcelHelper.writeStrongInterface(data, stub);
            base.A(96, data);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
