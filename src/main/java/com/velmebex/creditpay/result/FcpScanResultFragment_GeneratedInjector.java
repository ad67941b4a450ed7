/*
 * Declares the single method that injects an FcpScanResultFragment's dependencies.
 */
package com.velmebex.creditpay.result;

public interface FcpScanResultFragment_GeneratedInjector {
  void injectFcpScanResultFragment(FcpScanResultFragment fcpScanResultFragment);
}
