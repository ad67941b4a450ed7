/*
 * Supplies a Retrofit on demand: it takes an OkHttpClient from its provider, hands it to the
 * module's providePubRetrofit method and rejects a null result.
 */
package com.velmebex.express.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePubRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvidePubRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call asks the client provider again and builds through the module again. Nothing is
    // cached here, so any reuse depends on the provider and the module.
    return providePubRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvidePubRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvidePubRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit providePubRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // Retrofit from this path.
    return Preconditions.checkNotNullFromProvides(instance.providePubRetrofit(okHttpClient));
  }
}
