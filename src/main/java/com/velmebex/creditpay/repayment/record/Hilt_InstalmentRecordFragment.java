/*
 * inject() casts generatedComponent() to InstalmentRecordFragment's injector entry point and this
 * to InstalmentRecordFragment before asking for member injection.
 */
package com.velmebex.creditpay.repayment.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link InstalmentRecordFragment}. */
public abstract class Hilt_InstalmentRecordFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((InstalmentRecordFragment_GeneratedInjector) generatedComponent()).injectInstalmentRecordFragment((InstalmentRecordFragment) this);
  }
}
