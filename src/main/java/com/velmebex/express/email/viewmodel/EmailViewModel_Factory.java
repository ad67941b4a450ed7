/*
 * Supplies EmailViewModel objects. Each get() call asks the stored EmailRepository provider for a
 * repository and passes it to the view model constructor.
 */
package com.velmebex.express.email.viewmodel;

import com.velmebex.express.email.repository.EmailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailViewModel_Factory implements Factory<EmailViewModel> {
  private final Provider<EmailRepository> repositoryProvider;

  public EmailViewModel_Factory(Provider<EmailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EmailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EmailViewModel_Factory create(Provider<EmailRepository> repositoryProvider) {
    return new EmailViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that builds the view model from a repository the caller already holds, with no
   * provider involved.
   */
  public static EmailViewModel newInstance(EmailRepository repository) {
    return new EmailViewModel(repository);
  }
}
