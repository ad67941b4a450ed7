/*
 * Declares the single method through which a Dagger component injects a BasePlaceOrderFragment.
 */
package com.velmebex.express.placeorder;

public interface BasePlaceOrderFragment_GeneratedInjector {
  void injectBasePlaceOrderFragment(BasePlaceOrderFragment basePlaceOrderFragment);
}
