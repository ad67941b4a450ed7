/*
 * Declares the single method through which a Dagger component injects a
 * CReceiverAlterFillFragment.
 */
package com.velmebex.express.placeorder;

public interface CReceiverAlterFillFragment_GeneratedInjector {
  void injectCReceiverAlterFillFragment(CReceiverAlterFillFragment cReceiverAlterFillFragment);
}
