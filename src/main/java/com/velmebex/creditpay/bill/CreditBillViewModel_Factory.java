/*
 * Builds CreditBillViewModel instances through Dagger's Factory interface, from a held
 * CreditBillRepository provider. create() wraps a provider, and newInstance() builds a view model
 * from a ready repository.
 */
package com.velmebex.creditpay.bill;

import com.velmebex.creditpay.bill.bill.CreditBillRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CreditBillViewModel_Factory implements Factory<CreditBillViewModel> {
  private final Provider<CreditBillRepository> repositoryProvider;

  public CreditBillViewModel_Factory(Provider<CreditBillRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreditBillViewModel get() {
    // The provider is consulted on every call, so no view model instance is reused here.
    return newInstance(repositoryProvider.get());
  }

  public static CreditBillViewModel_Factory create(
      Provider<CreditBillRepository> repositoryProvider) {
    return new CreditBillViewModel_Factory(repositoryProvider);
  }

  public static CreditBillViewModel newInstance(CreditBillRepository repository) {
    return new CreditBillViewModel(repository);
  }
}
