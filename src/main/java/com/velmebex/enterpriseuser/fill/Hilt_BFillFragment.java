package com.velmebex.enterpriseuser.fill;

/** Hilt base class for {@link BFillFragment}: its injector in place of BaseFillFeeCalcFragment's. */
public abstract class Hilt_BFillFragment extends BaseFillFeeCalcFragment {
  private boolean injectedBFillFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedBFillFragment) {
      injectedBFillFragment = true;
      ((BFillFragment_GeneratedInjector) generatedComponent()).injectBFillFragment((BFillFragment) this);
    }
  }
}
