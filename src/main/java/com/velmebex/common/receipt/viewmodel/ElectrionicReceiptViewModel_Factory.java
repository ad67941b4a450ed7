/*
 * Creates ElectrionicReceiptViewModel instances, each built around an ElectronicReceiptRepository
 * drawn from a provider. The provider is kept from construction and consulted only inside get, so
 * every get call triggers one repository lookup and produces a separate view model.
 */
package com.velmebex.common.receipt.viewmodel;

import com.velmebex.express.receipt.ElectronicReceiptRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ElectrionicReceiptViewModel_Factory implements Factory<ElectrionicReceiptViewModel> {
  private final Provider<ElectronicReceiptRepository> repositoryProvider;

  public ElectrionicReceiptViewModel_Factory(
      Provider<ElectronicReceiptRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ElectrionicReceiptViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ElectrionicReceiptViewModel_Factory create(
      Provider<ElectronicReceiptRepository> repositoryProvider) {
    return new ElectrionicReceiptViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction when a repository is already in hand; get resolves the provider first and
   * then delegates here.
   */
  public static ElectrionicReceiptViewModel newInstance(ElectronicReceiptRepository repository) {
    return new ElectrionicReceiptViewModel(repository);
  }
}
