/*
 * Supplies a new InquireViewModel on each get call. Each one is built from the InquireRepository
 * the stored provider returns, a type that lives in the inquire package rather than this one.
 * create wraps the provider without resolving it, so no repository is requested before get.
 * newInstance takes a repository directly and bypasses the provider.
 */
package com.velmebex.common.estimate;

import com.velmebex.common.inquire.InquireRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InquireViewModel_Factory implements Factory<InquireViewModel> {
  private final Provider<InquireRepository> repositoryProvider;

  public InquireViewModel_Factory(Provider<InquireRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InquireViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InquireViewModel_Factory create(Provider<InquireRepository> repositoryProvider) {
    return new InquireViewModel_Factory(repositoryProvider);
  }

  public static InquireViewModel newInstance(InquireRepository repository) {
    return new InquireViewModel(repository);
  }
}
