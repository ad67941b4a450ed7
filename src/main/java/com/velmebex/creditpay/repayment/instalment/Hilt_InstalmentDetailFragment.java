/*
 * inject() casts this to InstalmentDetailFragment, so a subclass outside that fragment's hierarchy
 * fails with a ClassCastException on injection.
 */
package com.velmebex.creditpay.repayment.instalment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link InstalmentDetailFragment}. */
public abstract class Hilt_InstalmentDetailFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((InstalmentDetailFragment_GeneratedInjector) generatedComponent()).injectInstalmentDetailFragment((InstalmentDetailFragment) this);
  }
}
