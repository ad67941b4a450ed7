/*
 * Supplies ISessionApi from the SessionModule.INSTANCE singleton; the factory holds no state, so
 * create() hands back one shared instance.
 */
package com.velmebex.express.session;

import com.velmebex.express.session.api.ISessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionModule_ProvideSessionApiFactory implements Factory<ISessionApi> {
  @Override
  public ISessionApi get() {
    return provideSessionApi();
  }

  public static SessionModule_ProvideSessionApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ISessionApi provideSessionApi() {
    return Preconditions.checkNotNullFromProvides(SessionModule.INSTANCE.provideSessionApi());
  }

  /**
   * The holder class is initialized on the first use of create(), giving lazy, thread-safe
   * construction of that single factory.
   */
  private static final class InstanceHolder {
    private static final SessionModule_ProvideSessionApiFactory INSTANCE = new SessionModule_ProvideSessionApiFactory();
  }
}
