/*
 * Builds OpenLoginViewModel instances through Dagger's Factory interface, from a held
 * OpenLoginRepository provider. create() wraps a provider, and newInstance() builds a view model
 * from a ready repository.
 */
package com.velmebex.creditpay.authentication;

import com.velmebex.creditpay.login.OpenLoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OpenLoginViewModel_Factory implements Factory<OpenLoginViewModel> {
  private final Provider<OpenLoginRepository> repositoryProvider;

  public OpenLoginViewModel_Factory(Provider<OpenLoginRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OpenLoginViewModel get() {
    // A repository is fetched on each get(), and each call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static OpenLoginViewModel_Factory create(
      Provider<OpenLoginRepository> repositoryProvider) {
    return new OpenLoginViewModel_Factory(repositoryProvider);
  }

  public static OpenLoginViewModel newInstance(OpenLoginRepository repository) {
    return new OpenLoginViewModel(repository);
  }
}
