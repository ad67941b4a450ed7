/*
 * Declares the single method through which a Dagger component injects a CReceiverFillFragment.
 */
package com.velmebex.express.placeorder;

public interface CReceiverFillFragment_GeneratedInjector {
  void injectCReceiverFillFragment(CReceiverFillFragment cReceiverFillFragment);
}
