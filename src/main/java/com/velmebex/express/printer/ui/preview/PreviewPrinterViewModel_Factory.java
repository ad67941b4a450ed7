/*
 * Creates PreviewPrinterViewModel objects for Dagger from a provider of IPrintRepository. The view
 * model depends on the repository interface, so it receives whichever implementation the graph
 * binds. get() reads the provider once per call and passes the value to newInstance.
 */
package com.velmebex.express.printer.ui.preview;

import com.velmebex.express.printer.print.IPrintRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPrinterViewModel_Factory implements Factory<PreviewPrinterViewModel> {
  private final Provider<IPrintRepository> repositoryProvider;

  public PreviewPrinterViewModel_Factory(Provider<IPrintRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PreviewPrinterViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PreviewPrinterViewModel_Factory create(
      Provider<IPrintRepository> repositoryProvider) {
    return new PreviewPrinterViewModel_Factory(repositoryProvider);
  }

  public static PreviewPrinterViewModel newInstance(IPrintRepository repository) {
    return new PreviewPrinterViewModel(repository);
  }
}
