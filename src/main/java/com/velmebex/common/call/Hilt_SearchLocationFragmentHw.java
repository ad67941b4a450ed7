package com.velmebex.common.call;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link SearchLocationFragmentHw}. */
public abstract class Hilt_SearchLocationFragmentHw extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((SearchLocationFragmentHw_GeneratedInjector) generatedComponent()).injectSearchLocationFragmentHw((SearchLocationFragmentHw) this);
  }
}
