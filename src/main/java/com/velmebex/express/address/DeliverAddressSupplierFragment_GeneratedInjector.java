/*
 * Declares one method that accepts a DeliverAddressSupplierFragment for member injection.
 */
package com.velmebex.express.address;

public interface DeliverAddressSupplierFragment_GeneratedInjector {
    void injectDeliverAddressSupplierFragment(DeliverAddressSupplierFragment deliverAddressSupplierFragment);
}
