/*
 * Declares one method that accepts a CChooseReceiverFragment for member injection.
 */
package com.velmebex.express.address;

public interface CChooseReceiverFragment_GeneratedInjector {
    void injectCChooseReceiverFragment(CChooseReceiverFragment cChooseReceiverFragment);
}
