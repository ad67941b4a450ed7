package com.velmebex.common.call;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link ServicePointFragment}. */
public abstract class Hilt_ServicePointFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((ServicePointFragment_GeneratedInjector) generatedComponent()).injectServicePointFragment((ServicePointFragment) this);
  }
}
