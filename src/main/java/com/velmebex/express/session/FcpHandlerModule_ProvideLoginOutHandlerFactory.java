/*
 * Exposes FcpHandlerModule's provideLoginOutHandler through a Dagger Factory; get() and the static
 * provide method both end in one module call per request, with no result kept.
 */
package com.velmebex.express.session;

import com.velmebex.core.net.SpecifiedNetHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FcpHandlerModule_ProvideLoginOutHandlerFactory implements Factory<SpecifiedNetHandler> {
  private final FcpHandlerModule module;

  public FcpHandlerModule_ProvideLoginOutHandlerFactory(FcpHandlerModule module) {
    this.module = module;
  }

  @Override
  public SpecifiedNetHandler get() {
    return provideLoginOutHandler(module);
  }

  public static FcpHandlerModule_ProvideLoginOutHandlerFactory create(FcpHandlerModule module) {
    return new FcpHandlerModule_ProvideLoginOutHandlerFactory(module);
  }

  public static SpecifiedNetHandler provideLoginOutHandler(FcpHandlerModule instance) {
    // A null from the module throws here instead of reaching whatever uses the handler.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginOutHandler());
  }
}
