/*
 * Declares the one method a component calls to fill a StandardPriceFragment's injected members.
 */
package com.velmebex.common.estimate;

public interface StandardPriceFragment_GeneratedInjector {

  void injectStandardPriceFragment(StandardPriceFragment standardPriceFragment);
}
