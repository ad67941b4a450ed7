/*
 * Supplies a new CategoryLimitViewModel on each get call. Each one is built from whatever
 * CategoryLimitRepository the stored provider returns at that moment. create only wraps the
 * provider, so the repository is first requested at get time. newInstance bypasses the provider
 * and takes a repository the caller already has.
 */
package com.velmebex.common.category;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryLimitViewModel_Factory implements Factory<CategoryLimitViewModel> {
  private final Provider<CategoryLimitRepository> repositoryProvider;

  public CategoryLimitViewModel_Factory(
      Provider<CategoryLimitRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryLimitViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CategoryLimitViewModel_Factory create(
      Provider<CategoryLimitRepository> repositoryProvider) {
    return new CategoryLimitViewModel_Factory(repositoryProvider);
  }

  public static CategoryLimitViewModel newInstance(CategoryLimitRepository repository) {
    return new CategoryLimitViewModel(repository);
  }
}
