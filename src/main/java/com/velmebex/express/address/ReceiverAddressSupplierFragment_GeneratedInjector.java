/*
 * Declares one method that accepts a ReceiverAddressSupplierFragment for member injection.
 */
package com.velmebex.express.address;

public interface ReceiverAddressSupplierFragment_GeneratedInjector {
    void injectReceiverAddressSupplierFragment(ReceiverAddressSupplierFragment receiverAddressSupplierFragment);
}
