/*
 * Creates RegisterViewModel instances from two dependencies, the register repository and a
 * verify-code repository interface. create stores the two providers, and get resolves both at call
 * time and passes them to newInstance in constructor order. No instance is kept, so each get
 * builds a new view model from whatever the providers return then.
 */
package com.velmebex.express.register.viewmodel;

import com.velmebex.express.register.repository.RegisterRepository;
import com.velmebex.express.verifycode.api.IVerifyCodeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<RegisterRepository> repositoryProvider;

  private final Provider<IVerifyCodeRepository> verifyCodeRepositoryProvider;

  public RegisterViewModel_Factory(Provider<RegisterRepository> repositoryProvider,
      Provider<IVerifyCodeRepository> verifyCodeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.verifyCodeRepositoryProvider = verifyCodeRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Providers are read on each call rather than in the constructor, so an unscoped dependency is
    // created anew for every view model.
    return newInstance(repositoryProvider.get(), verifyCodeRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<RegisterRepository> repositoryProvider,
      Provider<IVerifyCodeRepository> verifyCodeRepositoryProvider) {
    return new RegisterViewModel_Factory(repositoryProvider, verifyCodeRepositoryProvider);
  }

  public static RegisterViewModel newInstance(RegisterRepository repository,
      IVerifyCodeRepository verifyCodeRepository) {
    return new RegisterViewModel(repository, verifyCodeRepository);
  }
}
