/*
 * Declares one method that accepts an AddressUpdateFragment for member injection.
 */
package com.velmebex.express.address;

public interface AddressUpdateFragment_GeneratedInjector {
    void injectAddressUpdateFragment(AddressUpdateFragment addressUpdateFragment);
}
