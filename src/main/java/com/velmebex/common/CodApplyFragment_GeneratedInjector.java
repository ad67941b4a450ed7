/*
 * Declares the injection entry point that fills a CodApplyFragment's dependency fields.
 */
package com.velmebex.common;

public interface CodApplyFragment_GeneratedInjector {
  void injectCodApplyFragment(CodApplyFragment codApplyFragment);
}
