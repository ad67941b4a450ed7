/*
 * Creates LoginViewModel instances from a LoginRepository and a VerifyCodeRepository. Dagger
 * builds the factory through create() with two providers. Each get() asks both providers for a
 * value and passes them through newInstance to the constructor, so whether the repositories are
 * shared between models depends on how those providers are scoped.
 */
package com.velmebex.express.login.viewmodel;

import com.velmebex.express.login.repositoy.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.velmebex.express.verifycode.repository.VerifyCodeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> repositoryProvider;

  private final Provider<VerifyCodeRepository> verifyCodeRepositoryProvider;

  public LoginViewModel_Factory(Provider<LoginRepository> repositoryProvider,
      Provider<VerifyCodeRepository> verifyCodeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.verifyCodeRepositoryProvider = verifyCodeRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are resolved on each call rather than at construction, so the factory can exist
    // before either repository has been built.
    return newInstance(repositoryProvider.get(), verifyCodeRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginRepository> repositoryProvider,
      Provider<VerifyCodeRepository> verifyCodeRepositoryProvider) {
    return new LoginViewModel_Factory(repositoryProvider, verifyCodeRepositoryProvider);
  }

  public static LoginViewModel newInstance(LoginRepository repository,
      VerifyCodeRepository verifyCodeRepository) {
    return new LoginViewModel(repository, verifyCodeRepository);
  }
}
