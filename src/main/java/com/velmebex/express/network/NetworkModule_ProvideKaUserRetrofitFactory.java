package com.velmebex.express.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Each get() calls the module again with the current OkHttpClient; this class holds no Retrofit of
 * its own.
 */
public final class NetworkModule_ProvideKaUserRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideKaUserRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideKaUserRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideKaUserRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideKaUserRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * A null from provideKaUserRetrofit throws instead of being returned.
   */
  public static Retrofit provideKaUserRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideKaUserRetrofit(okHttpClient));
  }
}
