/*
 * Supplies EmailRepository objects. The constructor stores an EmailDataSource provider, and each
 * get() call asks it for a data source and builds the repository through newInstance.
 */
package com.velmebex.express.email.repository;

import com.velmebex.express.email.datasource.EmailDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailRepository_Factory implements Factory<EmailRepository> {
  private final Provider<EmailDataSource> dataSourceProvider;

  public EmailRepository_Factory(Provider<EmailDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EmailRepository get() {
    // The data source is requested when get() runs, not when the factory is built.
    return newInstance(dataSourceProvider.get());
  }

  public static EmailRepository_Factory create(Provider<EmailDataSource> dataSourceProvider) {
    return new EmailRepository_Factory(dataSourceProvider);
  }

  public static EmailRepository newInstance(EmailDataSource dataSource) {
    return new EmailRepository(dataSource);
  }
}
