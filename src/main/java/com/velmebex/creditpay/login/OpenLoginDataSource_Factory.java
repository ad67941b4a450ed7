/*
 * Supplies OpenLoginDataSource objects built around a Retrofit. get() takes a Retrofit from the
 * held provider and passes it to newInstance, which constructs the data source; use newInstance
 * directly when a Retrofit is already at hand.
 */
package com.velmebex.creditpay.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OpenLoginDataSource_Factory implements Factory<OpenLoginDataSource> {
    private final Provider<Retrofit> retrofitProvider;

    public OpenLoginDataSource_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OpenLoginDataSource get() {
        // Retrofit is fetched at each get(), not when the factory is built.
        return newInstance(retrofitProvider.get());
    }

    public static OpenLoginDataSource_Factory create(Provider<Retrofit> retrofitProvider) {
        return new OpenLoginDataSource_Factory(retrofitProvider);
    }

    public static OpenLoginDataSource newInstance(Retrofit retrofit) {
        return new OpenLoginDataSource(retrofit);
    }
}
