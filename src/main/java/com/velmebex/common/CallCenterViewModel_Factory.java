/*
 * Supplies CallCenterViewModel instances for dependency injection: get() takes a repository from
 * the held provider and passes it to the static newInstance. Code that already holds a repository
 * can call newInstance directly.
 */
package com.velmebex.common;

import com.velmebex.express.callcenter.CallCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallCenterViewModel_Factory implements Factory<CallCenterViewModel> {
  private final Provider<CallCenterRepository> repositoryProvider;

  public CallCenterViewModel_Factory(Provider<CallCenterRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CallCenterViewModel get() {
    // Each call builds a new view model. Whether the repository is shared between view models
    // depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static CallCenterViewModel_Factory create(
      Provider<CallCenterRepository> repositoryProvider) {
    return new CallCenterViewModel_Factory(repositoryProvider);
  }

  public static CallCenterViewModel newInstance(CallCenterRepository repository) {
    return new CallCenterViewModel(repository);
  }
}
