/*
 * Supplies a Retrofit instance to Dagger by delegating to NetworkModule.providePhpRetrofit. The
 * factory holds the module and a provider of OkHttpClient, and each get() resolves the client and
 * passes both to the static helper.
 */
package com.velmebex.express.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePhpRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePhpRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return providePhpRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePhpRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePhpRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit providePhpRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // The module's result goes through Dagger's non-null check, so a null Retrofit fails here with
    // a NullPointerException rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePhpRetrofit(okHttpClient));
  }
}
