/*
 * Injects BMainActivity's fields once: the constructor registers a listener for when the context
 * becomes available, and that listener calls inject(), which passes this activity, cast to
 * BMainActivity, to its component's injector.
 */
package com.velmebex.express.main.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BMainActivity extends BaseMainActivity {
  private boolean injected = false;

  Hilt_BMainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag turns any later call into a no-op.
    if (!injected) {
      injected = true;
      ((BMainActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectBMainActivity(UnsafeCasts.<BMainActivity>unsafeCast(this));
    }
  }
}
