/*
 * Declares the single method that injects a BaseFillFeeCalcFragment's dependencies.
 */
package com.velmebex.enterpriseuser.fill;

public interface BaseFillFeeCalcFragment_GeneratedInjector {
  void injectBaseFillFeeCalcFragment(BaseFillFeeCalcFragment baseFillFeeCalcFragment);
}
