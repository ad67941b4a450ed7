/*
 * Supplies an ArrayList of OkHttp interceptors to Dagger by calling
 * NetworkModule.provideInterceptors with a UserCacheService. The factory stores the module and a
 * user-cache provider, and each get() resolves the cache and delegates to the static helper.
 */
package com.velmebex.express.network;

import com.velmebex.express.user.api.UserCacheService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final NetworkModule module;

  private final Provider<UserCacheService> userCacheProvider;

  public NetworkModule_ProvideInterceptorsFactory(NetworkModule module,
      Provider<UserCacheService> userCacheProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public ArrayList<Interceptor> get() {
    return provideInterceptors(module, userCacheProvider.get());
  }

  public static NetworkModule_ProvideInterceptorsFactory create(NetworkModule module,
      Provider<UserCacheService> userCacheProvider) {
    return new NetworkModule_ProvideInterceptorsFactory(module, userCacheProvider);
  }

  public static ArrayList<Interceptor> provideInterceptors(NetworkModule instance,
      UserCacheService userCache) {
    // Dagger's non-null check turns a null list from the module into a NullPointerException; an
    // empty list is accepted and passed through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptors(userCache));
  }
}
