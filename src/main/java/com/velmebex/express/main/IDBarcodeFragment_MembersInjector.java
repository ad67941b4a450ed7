/*
 * Fills an existing IDBarcodeFragment with a UserCacheService and an FcpForeignApi. create()
 * captures two providers, and injectMembers reads each one once per call. Each value goes to a
 * static setter that assigns the matching non-private field directly.
 */
package com.velmebex.express.main;

import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.user.api.UserCacheService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IDBarcodeFragment_MembersInjector implements MembersInjector<IDBarcodeFragment> {
  private final Provider<UserCacheService> userCacheServiceProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  public IDBarcodeFragment_MembersInjector(Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider) {
    this.userCacheServiceProvider = userCacheServiceProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
  }

  public static MembersInjector<IDBarcodeFragment> create(
      Provider<UserCacheService> userCacheServiceProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider) {
    return new IDBarcodeFragment_MembersInjector(userCacheServiceProvider, fcpForeignApiProvider);
  }

  @Override
  public void injectMembers(IDBarcodeFragment instance) {
    // The user cache service is set before the FcpForeignApi; both come fresh from their providers
    // on every call, so re-injecting replaces the earlier objects.
    injectUserCacheService(instance, userCacheServiceProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
  }

  public static void injectUserCacheService(IDBarcodeFragment instance,
      UserCacheService userCacheService) {
    instance.userCacheService = userCacheService;
  }

  public static void injectFcpForeignApi(IDBarcodeFragment instance, FcpForeignApi fcpForeignApi) {
    instance.fcpForeignApi = fcpForeignApi;
  }
}
