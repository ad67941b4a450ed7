/*
 * Lets a Dagger component fill the fields of a given IDBarcodeFragment.
 */
package com.velmebex.express.main;

public interface IDBarcodeFragment_GeneratedInjector {
  void injectIDBarcodeFragment(IDBarcodeFragment iDBarcodeFragment);
}
