/*
 * Calls inject on the held RequestLocationPermissionActivity when the context-aware callback
 * reports its context available, tying injection to that point in the activity's startup.
 */
package com.velmebex.express.location;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RequestLocationPermissionContextListener implements OnContextAvailableListener {
  public final RequestLocationPermissionActivity activity;

  public RequestLocationPermissionContextListener(RequestLocationPermissionActivity requestLocationPermissionActivity) {
    this.activity = requestLocationPermissionActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
