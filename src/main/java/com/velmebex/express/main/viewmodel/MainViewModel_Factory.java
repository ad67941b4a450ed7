/*
 * Builds MainViewModel instances for Dagger. The factory keeps providers for an IRadarRepository
 * and an IProblemShipmentRepository. Each get() resolves both providers and passes the results to
 * newInstance, which calls the MainViewModel constructor, so every call yields a new view model.
 */
package com.velmebex.express.main.viewmodel;

import com.velmebex.express.radar.api.IRadarRepository;
import com.velmebex.problem.shipment.api.IProblemShipmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<IRadarRepository> repositoryProvider;

  private final Provider<IProblemShipmentRepository> problemRepositoryProvider;

  public MainViewModel_Factory(Provider<IRadarRepository> repositoryProvider,
      Provider<IProblemShipmentRepository> problemRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.problemRepositoryProvider = problemRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Argument order follows the constructor: radar repository first, problem-shipment repository
    // second.
    return newInstance(repositoryProvider.get(), problemRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<IRadarRepository> repositoryProvider,
      Provider<IProblemShipmentRepository> problemRepositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider, problemRepositoryProvider);
  }

  /**
   * Static entry point for building a view model from repositories that are already resolved,
   * without going through the providers.
   */
  public static MainViewModel newInstance(IRadarRepository repository,
      IProblemShipmentRepository problemRepository) {
    return new MainViewModel(repository, problemRepository);
  }
}
