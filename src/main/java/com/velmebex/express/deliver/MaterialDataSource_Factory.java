/*
 * Dagger factory that builds a MaterialDataSource from three Retrofit instances, each supplied by
 * its own qualified provider. The qualifier list names AutoUserRetrofit, PUBRetrofit and
 * FlashGetWayRetrofit in the same order as the constructor's provider parameters.
 */
package com.velmebex.express.deliver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata({"com.velmebex.express.network.qualifiers.AutoUserRetrofit", "com.velmebex.express.network.qualifiers.PUBRetrofit", "com.velmebex.express.network.qualifiers.FlashGetWayRetrofit"})
@DaggerGenerated
public final class MaterialDataSource_Factory implements Factory<MaterialDataSource> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Retrofit> wayRetrofitProvider;
    private final Provider<Retrofit> pubRetrofitProvider;

    // The second argument is stored as the PUB provider and the third as the way provider, so
    // callers of create must follow the qualifier order above.
    public MaterialDataSource_Factory(Provider<Retrofit> provider, Provider<Retrofit> provider2, Provider<Retrofit> provider3) {
        this.retrofitProvider = provider;
        this.pubRetrofitProvider = provider2;
        this.wayRetrofitProvider = provider3;
    }

    @Override
    public MaterialDataSource get() {
        // The providers are pulled in the order newInstance expects: main, PUB, way. With no scope
        // metadata, each call builds a new data source.
        return newInstance(this.retrofitProvider.get(), this.pubRetrofitProvider.get(), this.wayRetrofitProvider.get());
    }

    public static MaterialDataSource_Factory create(Provider<Retrofit> provider, Provider<Retrofit> provider2, Provider<Retrofit> provider3) {
        return new MaterialDataSource_Factory(provider, provider2, provider3);
    }

    // Builds the data source directly from Retrofit instances, with no providers involved.
    public static MaterialDataSource newInstance(Retrofit retrofit2, Retrofit pUBRetrofit, Retrofit wayRetrofit) {
        return new MaterialDataSource(retrofit2, pUBRetrofit, wayRetrofit);
    }
}
