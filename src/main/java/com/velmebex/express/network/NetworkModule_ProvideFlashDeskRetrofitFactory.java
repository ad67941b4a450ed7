/*
 * Supplies a Retrofit instance to Dagger by delegating to NetworkModule.provideFlashDeskRetrofit.
 * The factory holds the module and a provider of OkHttpClient, and each get() resolves the client
 * and hands both to the static helper.
 */
package com.velmebex.express.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideFlashDeskRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideFlashDeskRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideFlashDeskRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideFlashDeskRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideFlashDeskRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideFlashDeskRetrofit(NetworkModule instance,
      OkHttpClient okHttpClient) {
    // The module's result passes through Dagger's non-null check, so a null Retrofit is reported
    // here as a NullPointerException instead of surfacing later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideFlashDeskRetrofit(okHttpClient));
  }
}
