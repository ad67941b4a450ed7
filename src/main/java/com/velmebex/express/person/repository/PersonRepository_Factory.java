/*
 * Creates PersonRepository objects for Dagger. Each one wraps the PersonDataSource that the stored
 * provider returns when get is called.
 */
package com.velmebex.express.person.repository;

import com.velmebex.express.person.datasource.PersonDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonRepository_Factory implements Factory<PersonRepository> {
  private final Provider<PersonDataSource> dataSourceProvider;

  public PersonRepository_Factory(Provider<PersonDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PersonRepository get() {
    // Nothing is resolved when the factory is constructed. The data source, and anything it needs,
    // is requested only here on each get.
    return newInstance(dataSourceProvider.get());
  }

  public static PersonRepository_Factory create(Provider<PersonDataSource> dataSourceProvider) {
    return new PersonRepository_Factory(dataSourceProvider);
  }

  public static PersonRepository newInstance(PersonDataSource dataSource) {
    return new PersonRepository(dataSource);
  }
}
