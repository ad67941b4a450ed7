/*
 * Fills the userCacheService field of an AddInsuranceFragment with a value taken from a provider
 * at injection time.
 */
package com.velmebex.express.order;

import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddInsuranceFragment_MembersInjector implements MembersInjector<AddInsuranceFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public AddInsuranceFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<AddInsuranceFragment> create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new AddInsuranceFragment_MembersInjector(userCacheServiceProvider);
  }

  @Override
  public void injectMembers(AddInsuranceFragment instance) {
    // The provider is queried on every injectMembers call, so each injection gets whatever
    // instance the provider's binding yields at that moment.
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectUserCacheService(AddInsuranceFragment instance,
      UserCacheService userCacheService) {
    // Writes the field directly, so the field must be reachable from this package. Any earlier
    // value is overwritten, with no null check.
    instance.userCacheService = userCacheService;
  }
}
