/*
 * Dagger factory that builds a RadarDataSource from a Retrofit instance; get takes a Retrofit from
 * the provider on every call and passes it to newInstance, which constructs a new data source each
 * time.
 */
package com.velmebex.express.radar.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RadarDataSource_Factory implements Factory<RadarDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public RadarDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RadarDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static RadarDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RadarDataSource_Factory(retrofitProvider);
  }

  public static RadarDataSource newInstance(Retrofit retrofit) {
    return new RadarDataSource(retrofit);
  }
}
