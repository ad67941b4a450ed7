/*
 * Supplies OpenLoginRepository objects that wrap an OpenLoginDataSource. get() pulls a data source
 * from the held provider and passes it to newInstance, which calls the repository constructor.
 * create() only wraps the provider and builds nothing yet.
 */
package com.velmebex.creditpay.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenLoginRepository_Factory implements Factory<OpenLoginRepository> {
    private final Provider<OpenLoginDataSource> dataSourceProvider;

    public OpenLoginRepository_Factory(Provider<OpenLoginDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public OpenLoginRepository get() {
        // A data source is requested per call, so each repository gets whatever the provider
        // returns at that moment.
        return newInstance(dataSourceProvider.get());
    }

    public static OpenLoginRepository_Factory create(
            Provider<OpenLoginDataSource> dataSourceProvider) {
        return new OpenLoginRepository_Factory(dataSourceProvider);
    }

    public static OpenLoginRepository newInstance(OpenLoginDataSource dataSource) {
        return new OpenLoginRepository(dataSource);
    }
}
