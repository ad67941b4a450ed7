/*
 * Dagger factory that builds a MaterialViewModel from a provider of MaterialRepository. Hilt
 * reaches it through the ViewModel map, and each get() returns a new view model.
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
public final class MaterialViewModel_Factory implements Factory<MaterialViewModel> {
    private final Provider<MaterialRepository> repositoryProvider;

    public MaterialViewModel_Factory(Provider<MaterialRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public MaterialViewModel get() {
        // Whether the repository is shared depends on the provider handed to the constructor, not
        // on this factory.
        return newInstance(this.repositoryProvider.get());
    }

    public static MaterialViewModel_Factory create(Provider<MaterialRepository> provider) {
        return new MaterialViewModel_Factory(provider);
    }

    /**
     * Lets callers construct the view model directly from a repository they already hold.
     */
    public static MaterialViewModel newInstance(MaterialRepository repository) {
        return new MaterialViewModel(repository);
    }
}
