/*
 * Builds FlashLocationRepository objects for Dagger from a FlashLocationDatasource provider. get
 * resolves the provider on every call, so the datasource is built afresh whenever its own binding
 * is unscoped, and newInstance wraps it in a new repository.
 */
package com.velmebex.common.location;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FlashLocationRepository_Factory implements Factory<FlashLocationRepository> {
    private final Provider<FlashLocationDatasource> dataSourceProvider;

    public FlashLocationRepository_Factory(Provider<FlashLocationDatasource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public FlashLocationRepository get() {
        return newInstance(this.dataSourceProvider.get());
    }

    public static FlashLocationRepository_Factory create(Provider<FlashLocationDatasource> dataSourceProvider) {
        return new FlashLocationRepository_Factory(dataSourceProvider);
    }

    /**
     * Lets callers build a repository from a datasource already in hand, without going through the
     * provider.
     */
    public static FlashLocationRepository newInstance(FlashLocationDatasource dataSource) {
        return new FlashLocationRepository(dataSource);
    }
}
