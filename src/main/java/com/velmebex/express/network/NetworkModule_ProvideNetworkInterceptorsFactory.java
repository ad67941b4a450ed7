/*
 * Supplies a second ArrayList of OkHttp interceptors, taken from
 * NetworkModule.provideNetworkInterceptors. That method needs no dependencies, so the factory
 * holds only the module.
 */
package com.velmebex.express.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideNetworkInterceptorsFactory implements Factory<ArrayList<Interceptor>> {
  private final NetworkModule module;

  public NetworkModule_ProvideNetworkInterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<Interceptor> get() {
    return provideNetworkInterceptors(module);
  }

  public static NetworkModule_ProvideNetworkInterceptorsFactory create(NetworkModule module) {
    return new NetworkModule_ProvideNetworkInterceptorsFactory(module);
  }

  public static ArrayList<Interceptor> provideNetworkInterceptors(NetworkModule instance) {
    // Dagger's non-null check rejects a null list from the module; an empty list passes through.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInterceptors());
  }
}
