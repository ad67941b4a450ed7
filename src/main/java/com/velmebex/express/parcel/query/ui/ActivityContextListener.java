/*
 * A listener that calls the stored ParcelQueryActivity's inject() once a context becomes
 * available. The context it is given is not used.
 */
package com.velmebex.express.parcel.query.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener implements OnContextAvailableListener {
  public final ParcelQueryActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }

  public ActivityContextListener(ParcelQueryActivity activity) {
    this.activity = activity;
  }
}
