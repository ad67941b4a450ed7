/*
 * Declares the single method through which a Dagger component injects a BReceiverFillFragment.
 */
package com.velmebex.express.placeorder;

public interface BReceiverFillFragment_GeneratedInjector {
  void injectBReceiverFillFragment(BReceiverFillFragment bReceiverFillFragment);
}
