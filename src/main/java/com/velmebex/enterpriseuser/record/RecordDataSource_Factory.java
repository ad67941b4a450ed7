/*
 * A Dagger factory that builds a RecordDataSource from two Retrofit instances. The qualifier
 * metadata lists the two Retrofit qualifiers the component uses to pick them apart. get() draws
 * one instance from each provider and creates a new data source on every call.
 */
package com.velmebex.enterpriseuser.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata({
    "com.velmebex.express.network.qualifiers.AutoUserRetrofit",
    "com.velmebex.express.network.qualifiers.FlashGetWayRetrofit"
})
@DaggerGenerated
public final class RecordDataSource_Factory implements Factory<RecordDataSource> {
    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Retrofit> wayRetrofitProvider;

    public RecordDataSource_Factory(Provider<Retrofit> retrofitProvider,
            Provider<Retrofit> wayRetrofitProvider) {
        this.retrofitProvider = retrofitProvider;
        this.wayRetrofitProvider = wayRetrofitProvider;
    }

    @Override
    public RecordDataSource get() {
        // Both arguments have the same type, so only their position tells them apart. Swapping
        // them would compile but hand each Retrofit to the other constructor parameter.
        return newInstance(retrofitProvider.get(), wayRetrofitProvider.get());
    }

    public static RecordDataSource_Factory create(Provider<Retrofit> retrofitProvider,
            Provider<Retrofit> wayRetrofitProvider) {
        return new RecordDataSource_Factory(retrofitProvider, wayRetrofitProvider);
    }

    public static RecordDataSource newInstance(Retrofit retrofit, Retrofit wayRetrofit) {
        return new RecordDataSource(retrofit, wayRetrofit);
    }
}
