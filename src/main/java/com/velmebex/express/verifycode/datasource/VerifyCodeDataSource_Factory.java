/*
 * Builds VerifyCodeDataSource objects for Dagger from a Retrofit instance; get pulls the Retrofit
 * from its provider each time and passes it to newInstance.
 */
package com.velmebex.express.verifycode.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerifyCodeDataSource_Factory implements Factory<VerifyCodeDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public VerifyCodeDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerifyCodeDataSource get() {
    // Every get constructs a new data source, so any sharing has to come from a scope wrapped
    // around this factory.
    return newInstance(retrofitProvider.get());
  }

  public static VerifyCodeDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new VerifyCodeDataSource_Factory(retrofitProvider);
  }

  public static VerifyCodeDataSource newInstance(Retrofit retrofit) {
    return new VerifyCodeDataSource(retrofit);
  }
}
