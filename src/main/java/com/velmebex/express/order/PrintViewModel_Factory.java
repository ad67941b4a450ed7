/*
 * Builds PrintViewModel objects by fetching an IPrintRepository from a provider and passing it to
 * the constructor.
 */
package com.velmebex.express.order;

import com.velmebex.express.printer.print.IPrintRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrintViewModel_Factory implements Factory<PrintViewModel> {
  private final Provider<IPrintRepository> repositoryProvider;

  public PrintViewModel_Factory(Provider<IPrintRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrintViewModel get() {
    // Creates a new PrintViewModel on every call, and asks the provider for the repository each
    // time.
    return newInstance(repositoryProvider.get());
  }

  public static PrintViewModel_Factory create(Provider<IPrintRepository> repositoryProvider) {
    return new PrintViewModel_Factory(repositoryProvider);
  }

  /**
   * This static path lets a caller that already holds a repository construct the view model
   * directly.
   */
  public static PrintViewModel newInstance(IPrintRepository repository) {
    return new PrintViewModel(repository);
  }
}
