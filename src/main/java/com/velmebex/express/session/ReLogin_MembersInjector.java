/*
 * Sets the three API fields of an existing ReLogin. injectMembers pulls one value from each stored
 * provider and passes it to a static setter; ReLogin_Factory calls the same setters directly,
 * which keeps field assignment in one place for both paths.
 */
package com.velmebex.express.session;

import com.velmebex.creditpay.api.FcpCacheApi;
import com.velmebex.creditpay.api.FcpForeignApi;
import com.velmebex.express.flp.api.FlpForeignApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReLogin_MembersInjector implements MembersInjector<ReLogin> {
  private final Provider<FlpForeignApi> flpForeignApiProvider;

  private final Provider<FcpForeignApi> fcpForeignApiProvider;

  private final Provider<FcpCacheApi> fcpCacheApiProvider;

  public ReLogin_MembersInjector(Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider) {
    this.flpForeignApiProvider = flpForeignApiProvider;
    this.fcpForeignApiProvider = fcpForeignApiProvider;
    this.fcpCacheApiProvider = fcpCacheApiProvider;
  }

  public static MembersInjector<ReLogin> create(Provider<FlpForeignApi> flpForeignApiProvider,
      Provider<FcpForeignApi> fcpForeignApiProvider, Provider<FcpCacheApi> fcpCacheApiProvider) {
    return new ReLogin_MembersInjector(flpForeignApiProvider, fcpForeignApiProvider, fcpCacheApiProvider);
  }

  /**
   * Providers are read in the order FlpForeignApi, FcpForeignApi, FcpCacheApi; each call asks
   * every provider again and overwrites any earlier values on the instance.
   */
  @Override
  public void injectMembers(ReLogin instance) {
    injectFlpForeignApi(instance, flpForeignApiProvider.get());
    injectFcpForeignApi(instance, fcpForeignApiProvider.get());
    injectFcpCacheApi(instance, fcpCacheApiProvider.get());
  }

  /**
   * Writes the field directly, so that field in ReLogin must not be private; a null argument is
   * stored as is.
   */
  public static void injectFlpForeignApi(ReLogin instance, FlpForeignApi flpForeignApi) {
    instance.flpForeignApi = flpForeignApi;
  }

  public static void injectFcpForeignApi(ReLogin instance, FcpForeignApi fcpForeignApi) {
    instance.fcpForeignApi = fcpForeignApi;
  }

  public static void injectFcpCacheApi(ReLogin instance, FcpCacheApi fcpCacheApi) {
    instance.fcpCacheApi = fcpCacheApi;
  }
}
