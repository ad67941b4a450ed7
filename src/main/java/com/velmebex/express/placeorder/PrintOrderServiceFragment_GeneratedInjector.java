/*
 * Declares the single method through which a Dagger component injects a PrintOrderServiceFragment.
 */
package com.velmebex.express.placeorder;

public interface PrintOrderServiceFragment_GeneratedInjector {
  void injectPrintOrderServiceFragment(PrintOrderServiceFragment printOrderServiceFragment);
}
