/*
 * Supplies the OkHttpClient to Dagger by passing an Android Context and two interceptor lists to
 * NetworkModule.provideOkHttpClient. The factory holds the module and three providers. Each get()
 * resolves the context, then the interceptor list, then the network-interceptor list, and hands
 * them in that order to the static helper, whose result Dagger checks for null.
 */
package com.velmebex.express.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArrayList<Interceptor>> interceptorsProvider;

  private final Provider<ArrayList<Interceptor>> networkInterceptorsProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider, Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.networkInterceptorsProvider = networkInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both lists have the type ArrayList<Interceptor>, so the compiler cannot catch the two
    // providers being swapped; their order here must match the order in the constructor and in the
    // module method.
    return provideOkHttpClient(module, contextProvider.get(), interceptorsProvider.get(), networkInterceptorsProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider, Provider<ArrayList<Interceptor>> interceptorsProvider,
      Provider<ArrayList<Interceptor>> networkInterceptorsProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, interceptorsProvider, networkInterceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context,
      ArrayList<Interceptor> interceptors, ArrayList<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(context, interceptors, networkInterceptors));
  }
}
