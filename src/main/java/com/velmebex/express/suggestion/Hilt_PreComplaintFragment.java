/*
 * Injects PreComplaintFragment: inject() casts generatedComponent() to
 * PreComplaintFragment_GeneratedInjector and passes this fragment cast to PreComplaintFragment.
 */
package com.velmebex.express.suggestion;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link PreComplaintFragment}. */
public abstract class Hilt_PreComplaintFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((PreComplaintFragment_GeneratedInjector) generatedComponent()).injectPreComplaintFragment((PreComplaintFragment) this);
  }
}
