/*
 * Creates InvoiceTitleViewModel instances, each built around an InvoiceTitleRepository drawn from
 * a provider. The provider is stored at construction and read only inside get, so one repository
 * lookup happens for each view model built.
 */
package com.velmebex.common.invoice.viewmodel;

import com.velmebex.express.invoice.InvoiceTitleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceTitleViewModel_Factory implements Factory<InvoiceTitleViewModel> {
  private final Provider<InvoiceTitleRepository> repositoryProvider;

  public InvoiceTitleViewModel_Factory(Provider<InvoiceTitleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvoiceTitleViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InvoiceTitleViewModel_Factory create(
      Provider<InvoiceTitleRepository> repositoryProvider) {
    return new InvoiceTitleViewModel_Factory(repositoryProvider);
  }

  /**
   * Direct construction with a ready repository; get routes through here after resolving the
   * provider.
   */
  public static InvoiceTitleViewModel newInstance(InvoiceTitleRepository repository) {
    return new InvoiceTitleViewModel(repository);
  }
}
