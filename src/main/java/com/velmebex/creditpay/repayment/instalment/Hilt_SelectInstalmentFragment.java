/*
 * inject() casts this to SelectInstalmentFragment, so only that fragment or its subclasses can
 * extend this base without a ClassCastException.
 */
package com.velmebex.creditpay.repayment.instalment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link SelectInstalmentFragment}. */
public abstract class Hilt_SelectInstalmentFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((SelectInstalmentFragment_GeneratedInjector) generatedComponent()).injectSelectInstalmentFragment((SelectInstalmentFragment) this);
  }
}
