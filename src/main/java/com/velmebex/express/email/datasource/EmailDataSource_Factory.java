/*
 * Supplies EmailDataSource objects. Each get() call takes a Retrofit from the stored provider and
 * passes it to the EmailDataSource constructor through newInstance.
 */
package com.velmebex.express.email.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EmailDataSource_Factory implements Factory<EmailDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public EmailDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmailDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Each call returns a new factory around the given provider. There is no shared instance, unlike
   * the dependency-free factories.
   */
  public static EmailDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new EmailDataSource_Factory(retrofitProvider);
  }

  public static EmailDataSource newInstance(Retrofit retrofit) {
    return new EmailDataSource(retrofit);
  }
}
