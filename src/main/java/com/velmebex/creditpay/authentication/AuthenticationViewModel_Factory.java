/*
 * Builds AuthenticationViewModel instances through Dagger's Factory interface, from a held
 * CreditRepository provider. create() wraps a provider, and newInstance() builds a view model from
 * a ready repository.
 */
package com.velmebex.creditpay.authentication;

import com.velmebex.creditpay.authentication.credit.CreditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<CreditRepository> repositoryProvider;

  public AuthenticationViewModel_Factory(Provider<CreditRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // The provider is asked again on every get(), so each call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<CreditRepository> repositoryProvider) {
    return new AuthenticationViewModel_Factory(repositoryProvider);
  }

  public static AuthenticationViewModel newInstance(CreditRepository repository) {
    return new AuthenticationViewModel(repository);
  }
}
