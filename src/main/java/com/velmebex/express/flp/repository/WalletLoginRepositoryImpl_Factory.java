/*
 * Supplies WalletLoginRepositoryImpl objects. Each get() call reads a Retrofit from the stored
 * provider and passes it to the constructor through newInstance.
 */
package com.velmebex.express.flp.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WalletLoginRepositoryImpl_Factory implements Factory<WalletLoginRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public WalletLoginRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WalletLoginRepositoryImpl get() {
    return newInstance(retrofitProvider.get());
  }

  public static WalletLoginRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new WalletLoginRepositoryImpl_Factory(retrofitProvider);
  }

  /**
   * Direct construction path for callers that already hold a Retrofit instance.
   */
  public static WalletLoginRepositoryImpl newInstance(Retrofit retrofit) {
    return new WalletLoginRepositoryImpl(retrofit);
  }
}
