/*
 * Supplies FlashLocationViewModel instances for dependency injection: get() takes a
 * FlashLocationRepository from the held provider and passes it to the static newInstance.
 * newInstance builds the view model from that repository alone.
 */
package com.velmebex.common;

import com.velmebex.common.location.FlashLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlashLocationViewModel_Factory implements Factory<FlashLocationViewModel> {
  private final Provider<FlashLocationRepository> repositoryProvider;

  public FlashLocationViewModel_Factory(Provider<FlashLocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FlashLocationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * create only wraps the provider, and no repository is fetched until get() is called.
   */
  public static FlashLocationViewModel_Factory create(
      Provider<FlashLocationRepository> repositoryProvider) {
    return new FlashLocationViewModel_Factory(repositoryProvider);
  }

  public static FlashLocationViewModel newInstance(FlashLocationRepository repository) {
    return new FlashLocationViewModel(repository);
  }
}
