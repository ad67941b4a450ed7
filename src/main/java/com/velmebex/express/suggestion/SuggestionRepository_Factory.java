/*
 * Dagger factory that holds a SuggestionDataSource provider and builds a SuggestionRepository
 * around the data source it returns.
 */
package com.velmebex.express.suggestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SuggestionRepository_Factory implements Factory<SuggestionRepository> {

    private final Provider<SuggestionDataSource> dataSourceProvider;

    public SuggestionRepository_Factory(Provider<SuggestionDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SuggestionRepository_Factory create(Provider<SuggestionDataSource> dataSource)  {
        return new SuggestionRepository_Factory(dataSource);
    }

    public static SuggestionRepository newInstance(SuggestionDataSource dataSource) {
        return new SuggestionRepository(dataSource);
    }

    @Override
    public SuggestionRepository get() {
        // No caching here: each get asks the provider again and builds a new repository around
        // whatever data source comes back.
        return newInstance(dataSourceProvider.get());
    }
}
