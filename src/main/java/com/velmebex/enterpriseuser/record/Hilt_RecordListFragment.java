/*
 * inject() casts the generated component to RecordListFragment's injector and injects this
 * instance, which must be a RecordListFragment.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link RecordListFragment}. */
public abstract class Hilt_RecordListFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((RecordListFragment_GeneratedInjector) generatedComponent()).injectRecordListFragment((RecordListFragment) this);
  }
}
