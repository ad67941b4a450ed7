/*
 * Declares the single method that injects dependencies into a BasePrintOrderFragment.
 */
package com.velmebex.express.order.print;

public interface BasePrintOrderFragment_GeneratedInjector {
  void injectBasePrintOrderFragment(BasePrintOrderFragment basePrintOrderFragment);
}
