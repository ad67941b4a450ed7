/*
 * Supplies LoginDataSource objects to Dagger from three Retrofit providers. The providers are only
 * stored at construction and are read when get() runs, which takes one Retrofit from each and
 * passes them to newInstance in a fixed order. The qualifier list names the three Retrofit
 * bindings this factory expects, one for each constructor slot.
 */
package com.velmebex.express.login.datasource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata({
    "com.velmebex.express.network.qualifiers.UserRetrofit",
    "com.velmebex.express.network.qualifiers.KaUserRetrofit",
    "com.velmebex.express.network.qualifiers.FlashGetWayRetrofit"
})
@DaggerGenerated
public final class LoginDataSource_Factory implements Factory<LoginDataSource> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> kaRetrofitProvider;

  private final Provider<Retrofit> omsRetrofitProvider;

  public LoginDataSource_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> kaRetrofitProvider, Provider<Retrofit> omsRetrofitProvider) {
    this.retrofitProvider = retrofitProvider;
    this.kaRetrofitProvider = kaRetrofitProvider;
    this.omsRetrofitProvider = omsRetrofitProvider;
  }

  @Override
  public LoginDataSource get() {
    // All three arguments have the same type, so a swapped provider still compiles but hands
    // LoginDataSource a different Retrofit client in that position; keep the order retrofit,
    // kaRetrofit, omsRetrofit.
    return newInstance(retrofitProvider.get(), kaRetrofitProvider.get(), omsRetrofitProvider.get());
  }

  public static LoginDataSource_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> kaRetrofitProvider, Provider<Retrofit> omsRetrofitProvider) {
    return new LoginDataSource_Factory(retrofitProvider, kaRetrofitProvider, omsRetrofitProvider);
  }

  public static LoginDataSource newInstance(Retrofit retrofit, Retrofit kaRetrofit,
      Retrofit omsRetrofit) {
    return new LoginDataSource(retrofit, kaRetrofit, omsRetrofit);
  }
}
