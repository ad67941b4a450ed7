/*
 * Declares a single method injecting into a given CRecordListIndexFragment instance.
 */
package com.velmebex.express.record;

public interface CRecordListIndexFragment_GeneratedInjector {
  void injectCRecordListIndexFragment(CRecordListIndexFragment cRecordListIndexFragment);
}
