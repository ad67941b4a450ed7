/*
 * Dagger factory that builds a new SuggestionDataSource from two Retrofit instances on every get
 * call. The qualifier metadata lists two Retrofit qualifiers, which separate the two providers of
 * the same type. newInstance builds one directly from ready Retrofit objects.
 */
package com.velmebex.express.suggestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({
        "com.velmebex.express.network.qualifiers.PHPRetrofit",
        "com.velmebex.express.network.qualifiers.APPRetrofit"
})
@ScopeMetadata
public final class SuggestionDataSource_Factory implements Factory<SuggestionDataSource> {

    private final Provider<Retrofit> retrofitProvider;

    private final Provider<Retrofit> appRetrofitProvider;

    public SuggestionDataSource_Factory(Provider<Retrofit> retrofitProvider, Provider<Retrofit> appRetrofitProvider) {
        this.retrofitProvider = retrofitProvider;
        this.appRetrofitProvider = appRetrofitProvider;
    }

    public static SuggestionDataSource_Factory create(Provider<Retrofit> retrofitProvider,
                                                      Provider<Retrofit> appRetrofitProvider) {
        return new SuggestionDataSource_Factory(retrofitProvider, appRetrofitProvider);
    }

    public static SuggestionDataSource newInstance(Retrofit retrofit, Retrofit appRetrofit) {
        return new SuggestionDataSource(retrofit, appRetrofit);
    }

    @Override
    public SuggestionDataSource get() {
        // Both providers are asked on each call, and argument order follows the constructor: the
        // first becomes retrofit, the second appRetrofit. Swapping them would still compile
        // because both are Retrofit.
        return newInstance(retrofitProvider.get(), appRetrofitProvider.get());
    }
}
