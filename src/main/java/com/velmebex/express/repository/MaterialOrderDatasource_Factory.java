/*
 * Supplies MaterialOrderDatasource instances from a single Retrofit provider. get reads the
 * Retrofit when it is called and passes it to newInstance, which constructs a new data source each
 * time, and create is how a factory is built around the provider.
 */
package com.velmebex.express.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MaterialOrderDatasource_Factory implements Factory<MaterialOrderDatasource> {
  private final Provider<Retrofit> retrofitProvider;

  public MaterialOrderDatasource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MaterialOrderDatasource get() {
    return newInstance(retrofitProvider.get());
  }

  public static MaterialOrderDatasource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new MaterialOrderDatasource_Factory(retrofitProvider);
  }

  public static MaterialOrderDatasource newInstance(Retrofit retrofit) {
    return new MaterialOrderDatasource(retrofit);
  }
}
