/*
 * Declares one method that accepts an UpdateReceiverAddressSupplierFragment instance for member
 * injection.
 */
package com.velmebex.express.address;

public interface UpdateReceiverAddressSupplierFragment_GeneratedInjector {
    void injectUpdateReceiverAddressSupplierFragment(UpdateReceiverAddressSupplierFragment updateReceiverAddressSupplierFragment);
}
