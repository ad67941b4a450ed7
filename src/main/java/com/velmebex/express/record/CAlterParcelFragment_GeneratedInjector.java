/*
 * Interface with one void method that takes a CAlterParcelFragment to inject.
 */
package com.velmebex.express.record;

public interface CAlterParcelFragment_GeneratedInjector {
  void injectCAlterParcelFragment(CAlterParcelFragment cAlterParcelFragment);
}
