/*
 * Declares one method that accepts a BChooseReceiverFragment for member injection.
 */
package com.velmebex.enterpriseuser.receiveradderess;

public interface BChooseReceiverFragment_GeneratedInjector {
    void injectBChooseReceiverFragment(BChooseReceiverFragment bChooseReceiverFragment);
}
