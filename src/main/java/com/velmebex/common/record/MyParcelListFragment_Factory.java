/*
 * Builds MyParcelListFragment objects by calling the no-argument constructor and then filling the
 * userCacheService field from the held provider. The field is assigned only after construction, so
 * the fragment's constructor cannot rely on the service being present.
 */
package com.velmebex.common.record;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyParcelListFragment_Factory implements Factory<MyParcelListFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  public MyParcelListFragment_Factory(Provider<UserCacheService> userCacheServiceProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  @Override
  public MyParcelListFragment get() {
    MyParcelListFragment instance = newInstance();
    // Delegates the field assignment to the members injector's static method, so construction here
    // and later member injection set the field the same way.
    MyParcelListFragment_MembersInjector.injectUserCacheService(instance, userCacheServiceProvider.get());
    return instance;
  }

  public static MyParcelListFragment_Factory create(
      Provider<UserCacheService> userCacheServiceProvider) {
    return new MyParcelListFragment_Factory(userCacheServiceProvider);
  }

  public static MyParcelListFragment newInstance() {
    return new MyParcelListFragment();
  }
}
