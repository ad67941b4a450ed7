/*
 * Creates ReLogin objects for Dagger: newInstance calls the no-argument constructor, then get()
 * fills three fields through ReLogin_MembersInjector's static setters, using values pulled from
 * the three providers. Every get() returns a new ReLogin and asks each provider again.
 */
package com.velmebex.express.session;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.flp.api.FlpForeignApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReLogin_Factory implements Factory<ReLogin> {
  private final Provider<FlpForeignApi> flpForeignApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  public ReLogin_Factory(Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider) {
    this.flpForeignApiProvider = flpForeignApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
  }

  @Override
  public ReLogin get() {
    // The object is built before injection, so ReLogin's constructor runs before flpForeignApi,
    // fcpForeignApi and fcpCacheApi are assigned and cannot rely on them.
    ReLogin instance = newInstance();
    ReLogin_MembersInjector.injectFlpForeignApi(instance, flpForeignApiProvider.get());
    ReLogin_MembersInjector.injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    ReLogin_MembersInjector.injectFcpCacheApi(instance, fcpCacheApiProvider.get());
    return instance;
  }

  public static ReLogin_Factory create(Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider) {
    return new ReLogin_Factory(flpForeignApiProvider, fcpForeignApiProvider, fcpCacheApiProvider);
  }

  /**
   * Returns a bare ReLogin with no fields injected; a caller using this alone must set the fields
   * itself.
   */
  public static ReLogin newInstance() {
    return new ReLogin();
  }
}
