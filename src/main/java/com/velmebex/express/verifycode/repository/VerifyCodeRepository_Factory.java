/*
 * Creates VerifyCodeRepository objects for Dagger: get asks the VerifyCodeDataSource provider for
 * a data source and passes it to the repository constructor through newInstance.
 */
package com.velmebex.express.verifycode.repository;

import com.velmebex.express.verifycode.datasource.VerifyCodeDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCodeRepository_Factory implements Factory<VerifyCodeRepository> {
  private final Provider<VerifyCodeDataSource> dataSourceProvider;

  public VerifyCodeRepository_Factory(Provider<VerifyCodeDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public VerifyCodeRepository get() {
    // The data source is requested on each call, so a repository gets whatever the provider
    // returns then, new or shared.
    return newInstance(dataSourceProvider.get());
  }

  public static VerifyCodeRepository_Factory create(
      Provider<VerifyCodeDataSource> dataSourceProvider) {
    return new VerifyCodeRepository_Factory(dataSourceProvider);
  }

  /**
   * Static path that skips the provider when the caller already has a data source.
   */
  public static VerifyCodeRepository newInstance(VerifyCodeDataSource dataSource) {
    return new VerifyCodeRepository(dataSource);
  }
}
