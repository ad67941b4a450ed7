/*
 * Turns SessionHandlerModule's provideServiceAddressHandler into a Dagger Factory for
 * SpecifiedNetHandler; get() forwards to the static method, which calls the stored module on every
 * request.
 */
package com.velmebex.express.session;

import com.velmebex.core.net.SpecifiedNetHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionHandlerModule_ProvideServiceAddressHandlerFactory implements Factory<SpecifiedNetHandler> {
  private final SessionHandlerModule module;

  /**
   * The module is stored unchecked; a null module surfaces as a NullPointerException on the first
   * get().
   */
  public SessionHandlerModule_ProvideServiceAddressHandlerFactory(SessionHandlerModule module) {
    this.module = module;
  }

  @Override
  public SpecifiedNetHandler get() {
    return provideServiceAddressHandler(module);
  }

  public static SessionHandlerModule_ProvideServiceAddressHandlerFactory create(
      SessionHandlerModule module) {
    return new SessionHandlerModule_ProvideServiceAddressHandlerFactory(module);
  }

  public static SpecifiedNetHandler provideServiceAddressHandler(SessionHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceAddressHandler());
  }
}
