/*
 * Sets the schemeService field of an FcpSchemeImpl that already exists. injectMembers pulls a
 * SchemeService from its provider and delegates to the static injectSchemeService, which
 * FcpSchemeImpl_Factory also calls directly after constructing an object.
 */
package com.velmebex.express.scheme;

import com.velmebex.express.scheme.api.SchemeService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcpSchemeImpl_MembersInjector implements MembersInjector<FcpSchemeImpl> {
  private final Provider<SchemeService> schemeServiceProvider;

  public FcpSchemeImpl_MembersInjector(Provider<SchemeService> schemeServiceProvider) {
    this.schemeServiceProvider = schemeServiceProvider;
  }

  public static MembersInjector<FcpSchemeImpl> create(
      Provider<SchemeService> schemeServiceProvider) {
    return new FcpSchemeImpl_MembersInjector(schemeServiceProvider);
  }

  @Override
  public void injectMembers(FcpSchemeImpl instance) {
    injectSchemeService(instance, schemeServiceProvider.get());
  }

  public static void injectSchemeService(FcpSchemeImpl instance, SchemeService schemeService) {
    // Writes the field with no check, so a second call replaces the earlier service and a null
    // argument clears it.
    instance.schemeService = schemeService;
  }
}
