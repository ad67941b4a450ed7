/*
 * A Dagger factory that builds a RecordViewModel from a RecordRepository taken from its provider.
 */
package com.velmebex.enterpriseuser.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordViewModel_Factory implements Factory<RecordViewModel> {
    private final Provider<RecordRepository> repositoryProvider;

    public RecordViewModel_Factory(Provider<RecordRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * It caches nothing: every call pulls a repository from the provider and returns a new view
     * model.
     */
    @Override
    public RecordViewModel get() {
        return newInstance(repositoryProvider.get());
    }

    public static RecordViewModel_Factory create(
            Provider<RecordRepository> repositoryProvider) {
        return new RecordViewModel_Factory(repositoryProvider);
    }

    public static RecordViewModel newInstance(RecordRepository repository) {
        return new RecordViewModel(repository);
    }
}
