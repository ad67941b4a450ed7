/*
 * Supplies InquireRepository objects: get asks the datasource provider for an InquireDatasource
 * and hands it to newInstance, which calls the constructor, so each get yields a fresh repository.
 */
package com.velmebex.common.inquire;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InquireRepository_Factory implements Factory<InquireRepository> {
  private final Provider<InquireDatasource> datasourceProvider;

  public InquireRepository_Factory(Provider<InquireDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public InquireRepository get() {
    return newInstance(datasourceProvider.get());
  }

  /**
   * create only wraps the provider; no datasource is requested until get is called.
   */
  public static InquireRepository_Factory create(Provider<InquireDatasource> datasourceProvider) {
    return new InquireRepository_Factory(datasourceProvider);
  }

  public static InquireRepository newInstance(InquireDatasource datasource) {
    return new InquireRepository(datasource);
  }
}
