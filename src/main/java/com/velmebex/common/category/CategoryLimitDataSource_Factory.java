/*
 * Builds CategoryLimitDataSource objects from a Retrofit instance for Dagger. Each get call asks
 * the stored provider for a Retrofit and passes it to newInstance, so every call constructs a new
 * data source. create wraps a provider without resolving it. newInstance skips the provider and
 * takes a Retrofit directly.
 */
package com.velmebex.common.category;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryLimitDataSource_Factory implements Factory<CategoryLimitDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public CategoryLimitDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryLimitDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static CategoryLimitDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new CategoryLimitDataSource_Factory(retrofitProvider);
  }

  public static CategoryLimitDataSource newInstance(Retrofit retrofit) {
    return new CategoryLimitDataSource(retrofit);
  }
}
