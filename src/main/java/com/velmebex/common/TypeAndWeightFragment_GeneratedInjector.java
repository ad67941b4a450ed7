/*
 * Declares the injection entry point that fills a TypeAndWeightFragment's dependency fields.
 */
package com.velmebex.common;

public interface TypeAndWeightFragment_GeneratedInjector {
  void injectTypeAndWeightFragment(TypeAndWeightFragment typeAndWeightFragment);
}
