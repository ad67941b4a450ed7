/*
 * Dagger factory that turns a Retrofit instance into an ElectronicReceiptDataSource. The provider
 * is stored at construction and read only inside get, while the static newInstance lets a caller
 * that already holds a Retrofit build the data source without a provider.
 */
package com.velmebex.express.receipt;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ElectronicReceiptDataSource_Factory implements Factory<ElectronicReceiptDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public ElectronicReceiptDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ElectronicReceiptDataSource get() {
    // Each get() builds a new data source.
    return newInstance(retrofitProvider.get());
  }

  public static ElectronicReceiptDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ElectronicReceiptDataSource_Factory(retrofitProvider);
  }

  public static ElectronicReceiptDataSource newInstance(Retrofit retrofit) {
    return new ElectronicReceiptDataSource(retrofit);
  }
}
