/*
 * Creates PlaceOrderViewModel objects for Dagger. get asks the stored provider for a
 * PlaceOrderRepository and passes it to newInstance, which calls the constructor.
 */
package com.velmebex.express.placeorder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaceOrderViewModel_Factory implements Factory<PlaceOrderViewModel> {
  private final Provider<PlaceOrderRepository> repositoryProvider;

  public PlaceOrderViewModel_Factory(Provider<PlaceOrderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlaceOrderViewModel get() {
    // Every call returns a new view model. Only the repository provider's scope decides whether
    // the repository is reused.
    return newInstance(repositoryProvider.get());
  }

  public static PlaceOrderViewModel_Factory create(
      Provider<PlaceOrderRepository> repositoryProvider) {
    return new PlaceOrderViewModel_Factory(repositoryProvider);
  }

  public static PlaceOrderViewModel newInstance(PlaceOrderRepository repository) {
    return new PlaceOrderViewModel(repository);
  }
}
