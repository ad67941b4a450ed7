/*
 * Builds FcpSchemeImpl in two steps: newInstance runs the no-argument constructor, and then get
 * sets the schemeService field through FcpSchemeImpl_MembersInjector.
 */
package com.velmebex.express.scheme;

import com.velmebex.express.scheme.api.SchemeService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FcpSchemeImpl_Factory implements Factory<FcpSchemeImpl> {
  private final Provider<SchemeService> schemeServiceProvider;

  public FcpSchemeImpl_Factory(Provider<SchemeService> schemeServiceProvider) {
    this.schemeServiceProvider = schemeServiceProvider;
  }

  @Override
  public FcpSchemeImpl get() {
    FcpSchemeImpl instance = newInstance();
    // Injection happens after construction, so code in the FcpSchemeImpl constructor would see
    // schemeService still unset.
    FcpSchemeImpl_MembersInjector.injectSchemeService(instance, schemeServiceProvider.get());
    return instance;
  }

  public static FcpSchemeImpl_Factory create(Provider<SchemeService> schemeServiceProvider) {
    return new FcpSchemeImpl_Factory(schemeServiceProvider);
  }

  public static FcpSchemeImpl newInstance() {
    return new FcpSchemeImpl();
  }
}
