/*
 * Builds SuggestionViewModel instances for Dagger. get() pulls a SuggestionRepository from the
 * provider on each call and passes it to newInstance, which simply calls the constructor. create
 * wraps a provider in a new factory, so a caller can either keep a factory or build instances
 * directly.
 */
package com.velmebex.express.suggestion.viewmodel;

import com.velmebex.express.suggestion.SuggestionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuggestionViewModel_Factory implements Factory<SuggestionViewModel> {
  private final Provider<SuggestionRepository> repositoryProvider;

  public SuggestionViewModel_Factory(Provider<SuggestionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SuggestionViewModel get() {
    // The provider is queried on every get(), so whether two view models share one repository
    // depends on how that provider is bound, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static SuggestionViewModel_Factory create(
      Provider<SuggestionRepository> repositoryProvider) {
    return new SuggestionViewModel_Factory(repositoryProvider);
  }

  public static SuggestionViewModel newInstance(SuggestionRepository repository) {
    return new SuggestionViewModel(repository);
  }
}
