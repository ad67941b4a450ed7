/*
 * Supplies InquireDatasource objects: get asks the stored provider for a Retrofit and passes it to
 * newInstance, which calls the constructor, so every get call builds a new datasource.
 */
package com.velmebex.common.inquire;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InquireDatasource_Factory implements Factory<InquireDatasource> {
  private final Provider<Retrofit> retrofitProvider;

  public InquireDatasource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InquireDatasource get() {
    return newInstance(retrofitProvider.get());
  }

  public static InquireDatasource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new InquireDatasource_Factory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit; get routes through it once the provider
   * has resolved one.
   */
  public static InquireDatasource newInstance(Retrofit retrofit) {
    return new InquireDatasource(retrofit);
  }
}
