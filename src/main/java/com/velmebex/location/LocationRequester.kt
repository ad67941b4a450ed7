/*
 * Checks location settings before handing a caller's callback on. requestLocationUpdates returns
 * early for a finishing activity or when no location permission is granted, then sends the
 * settings request through a settings client bound to the activity. A successful check goes to
 * LocationServiceStartLocationUpdateTask1 via LocationTaskListener, and a failure goes to a
 * TaskDispatcher of kind 0. removeLocationUpdates sends a separate unregister call keyed by the
 * callback.
 */
package com.velmebex.location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import ca.j_2
import com.velmebex.core.app.ExpressApplication
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.api.internal.LifecycleCallback
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import app.network.o_2
import t.f
import v8.a0_2
import v8.v_2
import v8.z
import x8.m_2
import x8.s_2

class LocationRequester {
    /**
     * The !! throws NullPointerException if ExpressApplication.instance is still null when this
     * class is constructed.
     */
    val client =
        FusedLocationProviderClient(ExpressApplication.instance!!)
    val request = createLocationRequest()
    /**
     * Wraps a second freshly built request, not the request field, so the two hold equal settings
     * but are separate objects.
     */
    val settingsRequest: LocationSettingsRequest = LocationSettingsRequest(
        arrayListOf(createLocationRequest()), false, false, null
    )

    companion object {
        @JvmStatic
        fun createLocationRequest(): LocationRequest {
            val request = LocationRequest()
            val unit = TimeUnit.SECONDS
            // 10 seconds becomes 10,000 milliseconds. Each value passes through
            // LocationRequest.F before it is stored.
            val interval = unit.toMillis(10L)
            LocationRequest.F(interval)
            request.b = interval
            // If d is unset, c becomes 10,000 / 6.0 = 1,666.67, truncated to 1,666; the next steps
            // set d and overwrite c with 5,000, so that derived value never survives.
            if (!request.d) {
                request.c = (interval / 6.0).toLong()
            }
            val fastestInterval = unit.toMillis(5L)
            LocationRequest.F(fastestInterval)
            request.d = true
            request.c = fastestInterval
            val maxWaitTime = TimeUnit.MINUTES.toMillis(1L)
            LocationRequest.F(maxWaitTime)
            request.h = maxWaitTime
            request.a = LocationRequest.PRIORITY_HIGH_ACCURACY
            return request
        }
    }

    fun requestLocationUpdates(
        activity: Activity, locationCallback: LocationCallback2
    ) {
        if (activity.isFinishing) return
        // Fine or coarse permission alone is enough; with neither granted the method returns
        // without calling locationCallback.
        if (f.b(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            f.b(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Checks the location settings through a settings client bound to the main looper.
        val api = s9.c_2.a
        val exceptionMapper = o_2(16)
        val mainLooper = activity.mainLooper
        s_2.i(mainLooper, "Looper must not be null.")
        val settingsClient = SettingsClient(
            activity, activity, api, null,
            com.google.android.gms.common.api.d_2(exceptionMapper, mainLooper)
        )
        val locationSettingsRequest = settingsRequest
        val apiClient = settingsClient.h
        val pendingResult = o9.i_2(apiClient, locationSettingsRequest)
        val googleApi = apiClient.a
        pendingResult.i = pendingResult.i || BasePendingResult.j.get() as Boolean
        val apiManager = googleApi.j
        val apiCall = z(pendingResult)
        val handler = apiManager.n
        // Message 4 hands the settings call to the API manager's handler, so it runs when that
        // handler processes it, not inline.
        handler.sendMessage(handler.obtainMessage(4, v_2(apiCall, apiManager.i.get(), googleApi)))
        val resultConverter = s9.d_2()
        val converter = x8.i_2(resultConverter)
        val completionSource = ca.i_2()
        pendingResult.e(m_2(pendingResult, completionSource, converter))
        val task = completionSource.a
        val onSettingsChecked = LocationServiceStartLocationUpdateTask1(
            this, locationCallback
        )
        // LocationTaskListener.onSuccess invokes onSettingsChecked as a one-argument function;
        // kind 1 only matters in its onFailure, where it would cast the target to
        // HwLocationCallback.
        val successListener = LocationTaskListener(onSettingsChecked, 1)
        val mainExecutor = j_2.a
        task.d(mainExecutor, successListener)
        // The failure listener is dropped again when the activity stops.
        val failureListener = TaskDispatcher(0, locationCallback, activity)
        val failureEntry = ca.m_2(mainExecutor, failureListener)
        task.b.j(failureEntry)
        val lifecycleFragment = LifecycleCallback.b(activity)
        // Reuses the callback already stored on this activity under TaskOnStopCallback and creates
        // one only when none is found.
        var stopCallback = lifecycleFragment.d(ca.q_2::class.java, "TaskOnStopCallback") as ca.q_2?
        if (stopCallback == null) {
            stopCallback = ca.q_2(lifecycleFragment)
        }
        // Adding under the list's lock keeps concurrent requests from corrupting it; the
        // WeakReference means this list alone does not keep the failure entry alive.
        synchronized(stopCallback.b) {
            stopCallback.b.add(WeakReference(failureEntry))
        }
        task.p()
    }

    fun removeLocationUpdates(locationCallback: LocationCallback2) {
        val googleApi = client
        val simpleName = s9.b_2::class.java.simpleName
        s_2.f(simpleName, "Listener type must not be empty")
        val listenerKey = v8.h_2(locationCallback, simpleName)
        val apiManager = googleApi.j
        val completionSource = ca.i_2()
        apiManager.f(completionSource, 0, googleApi)
        val unregisterCall = a0_2(listenerKey, completionSource)
        val handler = apiManager.n
        // Message 13 queues the unregister call on the handler; the continuation chained below is
        // the only follow-up, so the caller never learns whether removal succeeded.
        handler.sendMessage(handler.obtainMessage(13, v_2(unregisterCall, apiManager.i.get(), googleApi)))
        val continuation = ng.f(17)
        val task = completionSource.a
        task.k(j_2.a, continuation)
    }
}
