// Stand-in for HMS location's FusedLocationProviderClient (not served): no location service, so every request fails.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class FusedLocationProviderClient {
    /**
     * Every call fails at once with status 8502, where HMS would return a location or register
     * updates.
     */
    private static <T> Task<T> unavailable() {
        return Task.failed(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                "Huawei location service is not available")));
    }

    public Task<Location> getLastLocation() {
        return unavailable();
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return unavailable();
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return unavailable();
    }
}
