/*
 * Dagger factory for RadarRepository: get asks the RadarDataSource provider for a data source and
 * hands it to newInstance, which constructs a new repository. create only wraps the provider, so
 * no data source is requested until get runs.
 */
package com.velmebex.express.radar.repository;

import com.velmebex.express.radar.datasource.RadarDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadarRepository_Factory implements Factory<RadarRepository> {
  private final Provider<RadarDataSource> radarDataSourceProvider;

  public RadarRepository_Factory(Provider<RadarDataSource> radarDataSourceProvider) {
    this.radarDataSourceProvider = radarDataSourceProvider;
  }

  @Override
  public RadarRepository get() {
    return newInstance(radarDataSourceProvider.get());
  }

  public static RadarRepository_Factory create(Provider<RadarDataSource> radarDataSourceProvider) {
    return new RadarRepository_Factory(radarDataSourceProvider);
  }

  public static RadarRepository newInstance(RadarDataSource radarDataSource) {
    return new RadarRepository(radarDataSource);
  }
}
