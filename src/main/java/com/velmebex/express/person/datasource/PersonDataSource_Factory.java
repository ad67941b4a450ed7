/*
 * Creates PersonDataSource objects for Dagger. Each get takes the Retrofit instance the stored
 * provider returns and builds a new data source around it.
 */
package com.velmebex.express.person.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PersonDataSource_Factory implements Factory<PersonDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public PersonDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PersonDataSource get() {
    // Retrofit is resolved per call. Whether data sources share one client depends on how the
    // Retrofit binding is scoped.
    return newInstance(retrofitProvider.get());
  }

  public static PersonDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new PersonDataSource_Factory(retrofitProvider);
  }

  public static PersonDataSource newInstance(Retrofit retrofit) {
    return new PersonDataSource(retrofit);
  }
}
