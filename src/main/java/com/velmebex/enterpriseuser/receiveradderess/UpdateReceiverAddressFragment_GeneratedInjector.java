/*
 * Declares one method that accepts an UpdateReceiverAddressFragment for member injection.
 */
package com.velmebex.enterpriseuser.receiveradderess;

public interface UpdateReceiverAddressFragment_GeneratedInjector {
    void injectUpdateReceiverAddressFragment(UpdateReceiverAddressFragment updateReceiverAddressFragment);
}
