/*
 * Builds UserCacheImpl from two providers held by the factory. get() asks
 * kaUserDataServiceProvider first, then userDataServiceProvider, and passes both results to
 * newInstance, which calls the constructor in the same order. No instance is kept, so every get()
 * queries both providers again and returns a new UserCacheImpl.
 */
package com.velmebex.express.user.impl;

import com.velmebex.express.user.common.UserDataService;
import com.velmebex.express.user.ka.KAUserDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserCacheImpl_Factory implements Factory<UserCacheImpl> {
  private final Provider<KAUserDataService> kaUserDataServiceProvider;

  private final Provider<UserDataService> userDataServiceProvider;

  public UserCacheImpl_Factory(Provider<KAUserDataService> kaUserDataServiceProvider,
      Provider<UserDataService> userDataServiceProvider) {
    this.kaUserDataServiceProvider = kaUserDataServiceProvider;
    this.userDataServiceProvider = userDataServiceProvider;
  }

  @Override
  public UserCacheImpl get() {
    return newInstance(kaUserDataServiceProvider.get(), userDataServiceProvider.get());
  }

  public static UserCacheImpl_Factory create(Provider<KAUserDataService> kaUserDataServiceProvider,
      Provider<UserDataService> userDataServiceProvider) {
    return new UserCacheImpl_Factory(kaUserDataServiceProvider, userDataServiceProvider);
  }

  /**
   * Static path for callers that already hold both services. The argument order matches the
   * constructor, KA service first.
   */
  public static UserCacheImpl newInstance(KAUserDataService kaUserDataService,
      UserDataService userDataService) {
    return new UserCacheImpl(kaUserDataService, userDataService);
  }
}
