/*
 * Produces MaterialOrderViewModel instances for Dagger by fetching a MaterialOrderRepository from
 * its provider on each get and handing it to the view model's constructor.
 */
package com.velmebex.express.viewmodel;

import com.velmebex.express.repository.MaterialOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaterialOrderViewModel_Factory implements Factory<MaterialOrderViewModel> {
  private final Provider<MaterialOrderRepository> repositoryProvider;

  public MaterialOrderViewModel_Factory(Provider<MaterialOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MaterialOrderViewModel get() {
    // Nothing is cached here, so two get calls yield two distinct view models.
    return newInstance(repositoryProvider.get());
  }

  public static MaterialOrderViewModel_Factory create(
      Provider<MaterialOrderRepository> repositoryProvider) {
    return new MaterialOrderViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model directly.
   */
  public static MaterialOrderViewModel newInstance(MaterialOrderRepository repository) {
    return new MaterialOrderViewModel(repository);
  }
}
