package com.velmebex.express.order.print;

/**
 * Entry point that fills the injected fields of a CPrintOrderFragment.
 */
public interface CPrintOrderFragment_GeneratedInjector {
  void injectCPrintOrderFragment(CPrintOrderFragment cPrintOrderFragment);
}
