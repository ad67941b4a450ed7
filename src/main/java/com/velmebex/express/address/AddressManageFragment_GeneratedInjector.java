/*
 * Declares one method that accepts an AddressManageFragment for member injection.
 */
package com.velmebex.express.address;

public interface AddressManageFragment_GeneratedInjector {
    void injectAddressManageFragment(AddressManageFragment addressManageFragment);
}
