/*
 * Fills a MaterialOrderFragment's userCacheService and bookApi fields from two Dagger providers;
 * injectMembers asks each provider for a value and hands it to the matching static setter.
 */
package com.velmebex.express.ui;

import com.velmebex.express.api.AddressBookApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialOrderFragment_MembersInjector implements MembersInjector<MaterialOrderFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<AddressBookApi> bookApiProvider;

  public MaterialOrderFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<AddressBookApi> bookApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.bookApiProvider = bookApiProvider;
  }

  public static MembersInjector<MaterialOrderFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<AddressBookApi> bookApiProvider) {
    return new MaterialOrderFragment_MembersInjector(userCacheServiceProvider, bookApiProvider);
  }

  @Override
  public void injectMembers(MaterialOrderFragment instance) {
    // Providers are queried on every injectMembers call, not at construction, so each injection
    // receives whatever each provider returns at that moment.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectBookApi(instance, bookApiProvider.get());
  }

  /**
   * Static so a caller that already holds a value can assign it without building an injector; it
   * writes the non-private field directly.
   */
  public static void injectUserCacheService(MaterialOrderFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectBookApi(MaterialOrderFragment instance, AddressBookApi bookApi) {
    instance.bookApi = bookApi;
  }
}
