/*
 * Supplies SpeedRepositoryImpl objects. Each get() call asks the stored SpeedDataSource provider
 * for a data source and passes it to the repository constructor through newInstance.
 */
package com.velmebex.express.biz.speed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedRepositoryImpl_Factory implements Factory<SpeedRepositoryImpl> {
  private final Provider<SpeedDataSource> dataSourceProvider;

  public SpeedRepositoryImpl_Factory(Provider<SpeedDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SpeedRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  /**
   * create only wraps the provider. No data source is requested until get() runs.
   */
  public static SpeedRepositoryImpl_Factory create(Provider<SpeedDataSource> dataSourceProvider) {
    return new SpeedRepositoryImpl_Factory(dataSourceProvider);
  }

  public static SpeedRepositoryImpl newInstance(SpeedDataSource dataSource) {
    return new SpeedRepositoryImpl(dataSource);
  }
}
