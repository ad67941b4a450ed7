/*
 * Dagger factory that wraps a MaterialDataSource provider and builds a MaterialRepository from it.
 * The class carries no scope metadata, so each get() call creates a new repository.
 */
package com.velmebex.express.deliver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MaterialRepository_Factory implements Factory<MaterialRepository> {
    private final Provider<MaterialDataSource> dataSourceProvider;

    public MaterialRepository_Factory(Provider<MaterialDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    @Override
    public MaterialRepository get() {
        // The data source is fetched from its provider on every call, so it is shared only if that
        // provider is scoped.
        return newInstance(this.dataSourceProvider.get());
    }

    public static MaterialRepository_Factory create(Provider<MaterialDataSource> provider) {
        return new MaterialRepository_Factory(provider);
    }

    /**
     * Lets callers construct the repository directly from a data source they already hold.
     */
    public static MaterialRepository newInstance(MaterialDataSource dataSource) {
        return new MaterialRepository(dataSource);
    }
}
