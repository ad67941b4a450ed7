/*
 * Builds a RegisterDataSource from three Retrofit instances supplied by separate providers. The
 * graph keeps the factory made by create. Each call to get asks every provider for its Retrofit
 * and passes all three to newInstance, which constructs a new data source, so this factory caches
 * nothing.
 */
package com.velmebex.express.register.datasource;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterDataSource_Factory implements Factory<RegisterDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> pubRetrofitProvider;

  private final Provider<Retrofit> cfgRetrofitProvider;

  public RegisterDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> pubRetrofitProvider, Provider<Retrofit> cfgRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.pubRetrofitProvider = pubRetrofitProvider;
    this.cfgRetrofitProvider = cfgRetrofitProvider;
  }

  @Override
  public RegisterDataSource get() {
    // Providers are read in constructor-argument order; since all three share one type, swapping
    // two would hand the data source the wrong Retrofit without any error.
    return newInstance(retrofitProvider.get(), pubRetrofitProvider.get(), cfgRetrofitProvider.get());
  }

  public static RegisterDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> pubRetrofitProvider, Provider<Retrofit> cfgRetrofitProvider) {
    return new RegisterDataSource_Factory(retrofitProvider, pubRetrofitProvider, cfgRetrofitProvider);
  }

  public static RegisterDataSource newInstance(Retrofit retrofit, Retrofit pubRetrofit,
      Retrofit cfgRetrofit) {
    return new RegisterDataSource(retrofit, pubRetrofit, cfgRetrofit);
  }
}
