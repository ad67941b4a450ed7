/*
 * Supplies CallCenterRepository objects. Each get() call asks the stored CallCenterDataSource
 * provider for a data source and hands it to the repository constructor through newInstance.
 */
package com.velmebex.express.callcenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallCenterRepository_Factory implements Factory<CallCenterRepository> {
  private final Provider<CallCenterDataSource> dataSourceProvider;

  public CallCenterRepository_Factory(Provider<CallCenterDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public CallCenterRepository get() {
    return newInstance(dataSourceProvider.get());
  }

  public static CallCenterRepository_Factory create(
      Provider<CallCenterDataSource> dataSourceProvider) {
    return new CallCenterRepository_Factory(dataSourceProvider);
  }

  /**
   * Lets callers that already hold a data source build the repository directly, without going
   * through any provider.
   */
  public static CallCenterRepository newInstance(CallCenterDataSource dataSource) {
    return new CallCenterRepository(dataSource);
  }
}
