/*
 * Interface with one void method that takes an UpdateParcelFragment to inject.
 */
package com.velmebex.express.record;

public interface UpdateParcelFragment_GeneratedInjector {
  void injectUpdateParcelFragment(UpdateParcelFragment updateParcelFragment);
}
