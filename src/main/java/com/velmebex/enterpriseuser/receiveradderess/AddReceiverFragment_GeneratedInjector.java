/*
 * Declares one method that accepts an AddReceiverFragment for member injection.
 */
package com.velmebex.enterpriseuser.receiveradderess;

public interface AddReceiverFragment_GeneratedInjector {
    void injectAddReceiverFragment(AddReceiverFragment addReceiverFragment);
}
