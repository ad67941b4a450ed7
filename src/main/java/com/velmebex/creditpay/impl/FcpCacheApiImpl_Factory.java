/*
 * Builds FcpCacheApiImpl objects that need no dependencies. create() always returns one shared
 * factory, while get() and newInstance() construct a new object on each call.
 */
package com.velmebex.creditpay.impl;

import dagger.internal.Factory;

public final class FcpCacheApiImpl_Factory implements Factory<FcpCacheApiImpl> {
    @Override
    public FcpCacheApiImpl get() {
        return newInstance();
    }

    public static FcpCacheApiImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FcpCacheApiImpl newInstance() {
        return new FcpCacheApiImpl();
    }

    /**
     * Holder class, so the shared factory is built when create() first reads it.
     */
    private static final class InstanceHolder {
        private static final FcpCacheApiImpl_Factory INSTANCE = new FcpCacheApiImpl_Factory();
    }
}
