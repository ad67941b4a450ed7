/*
 * inject() casts generatedComponent() to InstalmentCreditFragment's injector entry point and this
 * to InstalmentCreditFragment before asking for member injection.
 */
package com.velmebex.creditpay.repayment.instalment;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link InstalmentCreditFragment}. */
public abstract class Hilt_InstalmentCreditFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((InstalmentCreditFragment_GeneratedInjector) generatedComponent()).injectInstalmentCreditFragment((InstalmentCreditFragment) this);
  }
}
