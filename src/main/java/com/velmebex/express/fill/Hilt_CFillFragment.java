package com.velmebex.express.fill;

import com.velmebex.enterpriseuser.fill.BaseFillFeeCalcFragment;

/** Hilt base class for {@link CFillFragment}: its injector in place of BaseFillFeeCalcFragment's. */
public abstract class Hilt_CFillFragment extends BaseFillFeeCalcFragment {
  private boolean injectedCFillFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedCFillFragment) {
      injectedCFillFragment = true;
      ((CFillFragment_GeneratedInjector) generatedComponent()).injectCFillFragment((CFillFragment) this);
    }
  }
}
