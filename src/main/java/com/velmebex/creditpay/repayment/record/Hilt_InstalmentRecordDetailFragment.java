/*
 * inject() casts generatedComponent() to InstalmentRecordDetailFragment's injector and this to
 * InstalmentRecordDetailFragment, so only that fragment's hierarchy can extend this.
 */
package com.velmebex.creditpay.repayment.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link InstalmentRecordDetailFragment}. */
public abstract class Hilt_InstalmentRecordDetailFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((InstalmentRecordDetailFragment_GeneratedInjector) generatedComponent()).injectInstalmentRecordDetailFragment((InstalmentRecordDetailFragment) this);
  }
}
