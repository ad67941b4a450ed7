/*
 * Builds FlashLocationDatasource objects for Dagger. get takes a Retrofit from the provider on
 * each call and hands it to newInstance, so with no scope recorded every call makes a new
 * datasource; create wraps a provider, and newInstance builds from a Retrofit already in hand.
 */
package com.velmebex.common.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier entry records that the Retrofit must be the one bound under FlashGetWayRetrofit,
 * not an unqualified Retrofit.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.velmebex.express.network.qualifiers.FlashGetWayRetrofit"})
public final class FlashLocationDatasource_Factory implements Factory<FlashLocationDatasource> {
    private final Provider<Retrofit> pubRetrofitProvider;

    public FlashLocationDatasource_Factory(Provider<Retrofit> pubRetrofitProvider) {
        this.pubRetrofitProvider = pubRetrofitProvider;
    }

    @Override
    public FlashLocationDatasource get() {
        return newInstance(this.pubRetrofitProvider.get());
    }

    public static FlashLocationDatasource_Factory create(Provider<Retrofit> pubRetrofitProvider) {
        return new FlashLocationDatasource_Factory(pubRetrofitProvider);
    }

    public static FlashLocationDatasource newInstance(Retrofit pubRetrofit) {
        return new FlashLocationDatasource(pubRetrofit);
    }
}
