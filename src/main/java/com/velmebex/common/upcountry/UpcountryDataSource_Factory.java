/*
 * Dagger factory that builds an UpcountryDataSource from a Retrofit instance. The qualifier
 * metadata records that the Retrofit injected is the one bound under FlashGetWayRetrofit, not an
 * unqualified binding. get resolves the provider on each call and hands the result to newInstance,
 * which runs the constructor.
 */
package com.velmebex.common.upcountry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.velmebex.express.network.qualifiers.FlashGetWayRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcountryDataSource_Factory implements Factory<UpcountryDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  public UpcountryDataSource_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpcountryDataSource get() {
    // No instance is cached here; every call builds a new data source.
    return newInstance(retrofitProvider.get());
  }

  public static UpcountryDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
    return new UpcountryDataSource_Factory(retrofitProvider);
  }

  public static UpcountryDataSource newInstance(Retrofit retrofit) {
    return new UpcountryDataSource(retrofit);
  }
}
