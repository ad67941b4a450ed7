/*
 * Hilt base for CompensationFragment: inject() casts generatedComponent() to the generated
 * injector and hands it this fragment.
 */
package com.velmebex.common.compensation;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link CompensationFragment}. */
public abstract class Hilt_CompensationFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((CompensationFragment_GeneratedInjector) generatedComponent()).injectCompensationFragment((CompensationFragment) this);
  }
}
