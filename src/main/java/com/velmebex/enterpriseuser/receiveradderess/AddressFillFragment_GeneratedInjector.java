/*
 * Declares one method that accepts an AddressFillFragment for member injection.
 */
package com.velmebex.enterpriseuser.receiveradderess;

public interface AddressFillFragment_GeneratedInjector {
    void injectAddressFillFragment(AddressFillFragment addressFillFragment);
}
