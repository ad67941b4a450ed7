/*
 * Interface with one void method that takes a CRecordListFragment to inject.
 */
package com.velmebex.express.record;

public interface CRecordListFragment_GeneratedInjector {
  void injectCRecordListFragment(CRecordListFragment cRecordListFragment);
}
