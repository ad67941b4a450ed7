/*
 * Builds FcpForeignApiImpl objects that need no dependencies. create() always hands back one
 * shared factory, while get() and newInstance() construct a fresh object on every call.
 */
package com.velmebex.creditpay.impl;

import dagger.internal.Factory;

public final class FcpForeignApiImpl_Factory implements Factory<FcpForeignApiImpl> {
    @Override
    public FcpForeignApiImpl get() {
        return newInstance();
    }

    public static FcpForeignApiImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FcpForeignApiImpl newInstance() {
        return new FcpForeignApiImpl();
    }

    /**
     * Nested holder, so the single factory is created on the first create() call.
     */
    private static final class InstanceHolder {
        private static final FcpForeignApiImpl_Factory INSTANCE = new FcpForeignApiImpl_Factory();
    }
}
