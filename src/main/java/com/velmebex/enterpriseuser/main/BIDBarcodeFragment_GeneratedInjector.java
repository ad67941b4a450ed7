/*
 * Declares one method that accepts a BIDBarcodeFragment for member injection.
 */
package com.velmebex.enterpriseuser.main;

public interface BIDBarcodeFragment_GeneratedInjector {
    void injectBIDBarcodeFragment(BIDBarcodeFragment barcodeFragment);
}
