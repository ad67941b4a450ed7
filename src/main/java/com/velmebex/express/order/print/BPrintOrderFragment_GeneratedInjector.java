/*
 * Declares the single method that injects dependencies into a BPrintOrderFragment.
 */
package com.velmebex.express.order.print;

public interface BPrintOrderFragment_GeneratedInjector {
  void injectBPrintOrderFragment(BPrintOrderFragment bPrintOrderFragment);
}
