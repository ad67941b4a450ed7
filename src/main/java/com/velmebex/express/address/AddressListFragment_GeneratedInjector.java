/*
 * Declares one method that accepts an AddressListFragment for member injection.
 */
package com.velmebex.express.address;

public interface AddressListFragment_GeneratedInjector {
    void injectAddressListFragment(AddressListFragment addressListFragment);
}
