/*
 * Dagger factory that builds an UpcountryViewModel from an UpcountryRepository provider, the last
 * step after the data source and the repository. get resolves the provider and hands the result to
 * newInstance. create and newInstance are the static entry points for generated component code.
 */
package com.velmebex.common.upcountry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcountryViewModel_Factory implements Factory<UpcountryViewModel> {
  private final Provider<UpcountryRepository> repositoryProvider;

  public UpcountryViewModel_Factory(Provider<UpcountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpcountryViewModel get() {
    // A fresh view model results from every call.
    return newInstance(repositoryProvider.get());
  }

  public static UpcountryViewModel_Factory create(
      Provider<UpcountryRepository> repositoryProvider) {
    return new UpcountryViewModel_Factory(repositoryProvider);
  }

  public static UpcountryViewModel newInstance(UpcountryRepository repository) {
    return new UpcountryViewModel(repository);
  }
}
