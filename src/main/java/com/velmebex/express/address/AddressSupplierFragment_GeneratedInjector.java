/*
 * Declares one method that accepts an AddressSupplierFragment for member injection.
 */
package com.velmebex.express.address;

public interface AddressSupplierFragment_GeneratedInjector {
    void injectAddressSupplierFragment(AddressSupplierFragment addressSupplierFragment);
}
