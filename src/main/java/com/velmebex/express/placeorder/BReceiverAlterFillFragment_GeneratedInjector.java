/*
 * Declares the single method through which a Dagger component injects a
 * BReceiverAlterFillFragment.
 */
package com.velmebex.express.placeorder;

public interface BReceiverAlterFillFragment_GeneratedInjector {
  void injectBReceiverAlterFillFragment(BReceiverAlterFillFragment bReceiverAlterFillFragment);
}
