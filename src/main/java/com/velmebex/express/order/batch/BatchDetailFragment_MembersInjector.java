/*
 * Fills the userCacheService field of a BatchDetailFragment with a value taken from a provider at
 * injection time.
 */
package com.velmebex.express.order.batch;

import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchDetailFragment_MembersInjector implements MembersInjector<BatchDetailFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public BatchDetailFragment_MembersInjector(
      Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  public static MembersInjector<BatchDetailFragment> create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new BatchDetailFragment_MembersInjector(userCacheServiceProvider);
  }

  @Override
  public void injectMembers(BatchDetailFragment instance) {
    // The provider is queried on every injectMembers call, so each injection gets whatever
    // instance the provider's binding yields at that moment.
    injectUserCacheService(instance, userCacheServiceProvider.get());
  }

  public static void injectUserCacheService(BatchDetailFragment instance,
      UserCacheService userCacheService) {
    // Writes the field directly, so the field must be reachable from this package. Any earlier
    // value is overwritten, with no null check.
    instance.userCacheService = userCacheService;
  }
}
