/*
 * Dagger factory that builds an InvoiceTitleDataSource from the Retrofit bound under the
 * FlashGetWayRetrofit qualifier named in the class metadata. get pulls a Retrofit from the
 * provider and passes it to newInstance, which constructs a new data source on every call. create
 * only stores the provider, so no Retrofit is requested until get runs.
 */
package com.velmebex.express.invoice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.velmebex.express.network.qualifiers.FlashGetWayRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InvoiceTitleDataSource_Factory implements Factory<InvoiceTitleDataSource> {
  private final Provider<Retrofit> getWayRetrofitProvider;

  public InvoiceTitleDataSource_Factory(Provider<Retrofit> getWayRetrofitProvider) {
    this.getWayRetrofitProvider = getWayRetrofitProvider;
  }

  @Override
  public InvoiceTitleDataSource get() {
    return newInstance(getWayRetrofitProvider.get());
  }

  public static InvoiceTitleDataSource_Factory create(Provider<Retrofit> getWayRetrofitProvider) {
    return new InvoiceTitleDataSource_Factory(getWayRetrofitProvider);
  }

  public static InvoiceTitleDataSource newInstance(Retrofit getWayRetrofit) {
    return new InvoiceTitleDataSource(getWayRetrofit);
  }
}
