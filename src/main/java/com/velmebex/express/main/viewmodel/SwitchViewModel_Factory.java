/*
 * Builds SwitchViewModel instances for Dagger from a provider of SwitchRepository. Each get()
 * resolves the repository and calls newInstance, which invokes the constructor, so every call
 * returns a new view model.
 */
package com.velmebex.express.main.viewmodel;

import com.velmebex.express.main.repository.SwitchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwitchViewModel_Factory implements Factory<SwitchViewModel> {
  private final Provider<SwitchRepository> repositoryProvider;

  public SwitchViewModel_Factory(Provider<SwitchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SwitchViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static SwitchViewModel_Factory create(Provider<SwitchRepository> repositoryProvider) {
    return new SwitchViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a SwitchRepository is already at hand, without going through the
   * provider.
   */
  public static SwitchViewModel newInstance(SwitchRepository repository) {
    return new SwitchViewModel(repository);
  }
}
