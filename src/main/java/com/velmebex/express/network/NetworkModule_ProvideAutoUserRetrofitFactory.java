/*
 * Supplies a Retrofit instance to Dagger through NetworkModule.provideAutoUserRetrofit, which
 * takes both an OkHttpClient and a UserCacheService. The factory keeps the module and two
 * providers. Each get() resolves the client first, then the user cache, and passes both to the
 * static helper.
 */
package com.velmebex.express.network;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAutoUserRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<UserCacheService> userCacheServiceProvider;

  public NetworkModule_ProvideAutoUserRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UserCacheService> userCacheServiceProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.userCacheServiceProvider = userCacheServiceProvider;
  }

  @Override
  public Retrofit get() {
    return provideAutoUserRetrofit(module, okHttpClientProvider.get(), userCacheServiceProvider.get());
  }

  public static NetworkModule_ProvideAutoUserRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<UserCacheService> userCacheServiceProvider) {
    return new NetworkModule_ProvideAutoUserRetrofitFactory(module, okHttpClientProvider, userCacheServiceProvider);
  }

  /**
   * Callers that already hold a client and a cache can use this helper directly and skip the
   * providers.
   */
  public static Retrofit provideAutoUserRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      UserCacheService userCacheService) {
    // Dagger's non-null check rejects a null result from the module method with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAutoUserRetrofit(okHttpClient, userCacheService));
  }
}
