/*
 * Sets the schemeService field of an AdvertisementFragment through Dagger. The Provider is stored
 * at construction but not queried until injectMembers runs. At that point it asks the provider for
 * one SchemeService and passes it to the static setter. Other code can also call that setter
 * directly with an instance it already holds.
 */
package com.velmebex.common.advertisement;

import com.velmebex.express.scheme.api.SchemeService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementFragment_MembersInjector implements MembersInjector<AdvertisementFragment> {
  private final Provider<SchemeService> schemeServiceProvider;

  public AdvertisementFragment_MembersInjector(Provider<SchemeService> schemeServiceProvider) {
    this.schemeServiceProvider = schemeServiceProvider;
  }

  public static MembersInjector<AdvertisementFragment> create(
      Provider<SchemeService> schemeServiceProvider) {
    return new AdvertisementFragment_MembersInjector(schemeServiceProvider);
  }

  @Override
  public void injectMembers(AdvertisementFragment instance) {
    injectSchemeService(instance, schemeServiceProvider.get());
  }

  // Assigns straight to the field with no check, so a null argument is stored as given. The field
  // must be reachable from this package.
  public static void injectSchemeService(AdvertisementFragment instance,
      SchemeService schemeService) {
    instance.schemeService = schemeService;
  }
}
