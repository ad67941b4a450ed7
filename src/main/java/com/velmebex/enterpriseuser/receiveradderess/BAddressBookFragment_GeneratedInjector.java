/*
 * Declares one method that accepts a BAddressBookFragment for member injection.
 */
package com.velmebex.enterpriseuser.receiveradderess;

public interface BAddressBookFragment_GeneratedInjector {
    void injectBAddressBookFragment(BAddressBookFragment bAddressBookFragment);
}
