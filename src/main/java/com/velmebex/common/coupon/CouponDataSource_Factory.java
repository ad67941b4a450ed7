/*
 * Dagger factory that builds a CouponDataSource from three Retrofit providers, each bound by one
 * of the qualifiers listed in the metadata. The scope metadata is empty, and get resolves all
 * three providers and passes them to newInstance on every call, so every call yields a new data
 * source.
 */
package com.velmebex.common.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata({"com.velmebex.express.network.qualifiers.IntegralRetrofit", "com.velmebex.express.network.qualifiers.AutoUserRetrofit", "com.velmebex.express.network.qualifiers.FlashGetWayRetrofit"})
@DaggerGenerated
public final class CouponDataSource_Factory implements Factory<CouponDataSource> {
    private final Provider<Retrofit> autoRetrofitProvider;
    private final Provider<Retrofit> omsRetrofitProvider;
    private final Provider<Retrofit> retrofitProvider;

    // Argument order matters: provider feeds retrofitProvider, provider2 feeds
    // autoRetrofitProvider and provider3 feeds omsRetrofitProvider. get passes them in that same
    // order to the CouponDataSource constructor, so mixing them up would hand a data source the
    // wrong Retrofit.
    public CouponDataSource_Factory(Provider<Retrofit> provider, Provider<Retrofit> provider2, Provider<Retrofit> provider3) {
        this.retrofitProvider = provider;
        this.autoRetrofitProvider = provider2;
        this.omsRetrofitProvider = provider3;
    }

    public static CouponDataSource_Factory create(Provider<Retrofit> provider, Provider<Retrofit> provider2, Provider<Retrofit> provider3) {
        return new CouponDataSource_Factory(provider, provider2, provider3);
    }

    public static CouponDataSource newInstance(Retrofit retrofit, Retrofit autoRetrofit, Retrofit omsRetrofit) {
        return new CouponDataSource(retrofit, autoRetrofit, omsRetrofit);
    }

    @Override // javax.inject.Provider
    public CouponDataSource get() {
        return newInstance(this.retrofitProvider.get(), this.autoRetrofitProvider.get(), this.omsRetrofitProvider.get());
    }
}
