/*
 * Supplies a Retrofit instance to Dagger by delegating to NetworkModule.provideFcpImageRetrofit.
 * The factory holds the module and a provider of OkHttpClient, and each get() resolves the client
 * and hands both to the static helper.
 */
package com.velmebex.express.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFcpImageRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideFcpImageRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideFcpImageRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideFcpImageRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideFcpImageRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideFcpImageRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // The module's result passes through Dagger's non-null check, so a null Retrofit is reported
    // here as a NullPointerException instead of surfacing later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFcpImageRetrofit(okHttpClient));
  }
}
