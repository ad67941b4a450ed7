/*
 * Hands out a new AddressBookImpl on every get() from one shared, stateless factory.
 */
package com.velmebex.express.address;

import dagger.internal.Factory;

public final class AddressBookImpl_Factory implements Factory<AddressBookImpl> {
    @Override
    public AddressBookImpl get() {
        return newInstance();
    }

    public static AddressBookImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddressBookImpl newInstance() {
        return new AddressBookImpl();
    }

    /**
     * The holder class delays creating the single factory until create() first runs, and class
     * initialization guarantees it is built only once.
     */
    private static final class InstanceHolder {
        private static final AddressBookImpl_Factory INSTANCE = new AddressBookImpl_Factory();
    }
}
