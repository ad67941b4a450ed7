package app.di;

import app.lifecycle.RetainedLifecycle;
import dagger.internal.d_2;

public final class DefaultProvider implements d_2 {
  @Override
  public final Object get() {
    // Returns a new RetainedLifecycle on every call. Any reuse depends on whatever wraps this
    // provider.
    return new RetainedLifecycle();
  }
}
