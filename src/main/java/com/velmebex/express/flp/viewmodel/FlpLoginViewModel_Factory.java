/*
 * Supplies FlpLoginViewModel objects from a WalletLoginRepository provider. Each get() call asks
 * the provider for the repository and builds the view model with it through newInstance.
 */
package com.velmebex.express.flp.viewmodel;

import com.velmebex.express.flp.api.repository.WalletLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlpLoginViewModel_Factory implements Factory<FlpLoginViewModel> {
  /**
   * The provider is typed by the WalletLoginRepository interface, so the view model receives
   * whichever implementation the graph binds to it.
   */
  private final Provider<WalletLoginRepository> repositoryProvider;

  public FlpLoginViewModel_Factory(Provider<WalletLoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlpLoginViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FlpLoginViewModel_Factory create(
      Provider<WalletLoginRepository> repositoryProvider) {
    return new FlpLoginViewModel_Factory(repositoryProvider);
  }

  public static FlpLoginViewModel newInstance(WalletLoginRepository repository) {
    return new FlpLoginViewModel(repository);
  }
}
