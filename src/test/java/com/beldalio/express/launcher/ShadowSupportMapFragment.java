package com.beldalio.express.launcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A phone with Google Play services gives the map fragment a map (this host has no Play services, so the fragment would
 * never call back): the map keeps the listeners it is given, a camera move ends at once (its idle listener runs), markers
 * and the projection answer as plain objects. Tests use it with instrumentedPackages "com.google.android.gms.maps".
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    /** The map last handed out: its listeners by the setter's name (setOnInfoWindowClickListener …). */
    public static final Map<String, Object> listeners = new HashMap<>();
    /** Where the projection puts the centre of the screen. */
    public static LatLng centre = new LatLng(13.7563, 100.5018);

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) plain(ICameraUpdateFactoryDelegate.class));
        BitmapDescriptorFactory.zza((com.google.android.gms.internal.maps.zze) plain(com.google.android.gms.internal.maps.zze.class));
        listeners.clear();
        IGoogleMapDelegate map = (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
            new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                String name = method.getName();
                if (name.startsWith("setOn") && args != null && args.length == 1) {
                    listeners.put(name, args[0]);
                    return null;
                }
                if ((name.equals("moveCamera") || name.startsWith("animateCamera")) && listeners.get("setOnCameraIdleListener") != null) {
                    Object idle = listeners.get("setOnCameraIdleListener");
                    Method onIdle = idle.getClass().getMethod("onCameraIdle");
                    onIdle.setAccessible(true);
                    onIdle.invoke(idle);
                    return null;
                }
                return answer(method.getReturnType(), proxy);
            });
        callback.onMapReady(new GoogleMap(map));
    }

    /** The user taps the shown marker's info window. */
    public static void tapInfoWindow() throws Exception {
        Object listener = listeners.get("setOnInfoWindowClickListener");
        for (Method method : listener.getClass().getMethods()) {
            if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInterface() && method.getDeclaringClass() != Object.class
                    && !method.getName().equals("equals")) {
                method.setAccessible(true);
                method.invoke(listener, plain(method.getParameterTypes()[0]));
                return;
            }
        }
        throw new IllegalStateException("no info window listener");
    }

    private static Object plain(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> answer(method.getReturnType(), proxy));
    }

    private static Object answer(Class<?> type, Object self) {
        if (type == LatLng.class) return centre;
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0.0;
        if (type == String.class) return "";
        if (type.isInterface() && type != android.os.IBinder.class) return plain(type);
        return null;
    }
}
