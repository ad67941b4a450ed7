/*
 * Creates ParcelQueryRepositoryImpl objects from a Retrofit obtained through a provider.
 */
package com.velmebex.express.parcel.query.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ParcelQueryRepositoryImpl_Factory implements Factory<ParcelQueryRepositoryImpl> {
  private final Provider<Retrofit> retrofitProvider;

  public ParcelQueryRepositoryImpl_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParcelQueryRepositoryImpl get() {
    // Consults the Retrofit provider on each get and builds a new repository every time. Which
    // Retrofit arrives depends on how that provider is bound.
    return newInstance(retrofitProvider.get());
  }

  public static ParcelQueryRepositoryImpl_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ParcelQueryRepositoryImpl_Factory(retrofitProvider);
  }

  /**
   * Lets a caller that already holds a Retrofit build the repository without a provider.
   */
  public static ParcelQueryRepositoryImpl newInstance(Retrofit retrofit) {
    return new ParcelQueryRepositoryImpl(retrofit);
  }
}
