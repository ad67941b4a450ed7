/*
 * inject() casts the generated component to OrderTaskDetailFragment's injector and injects this
 * instance into it; the instance must be an OrderTaskDetailFragment.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link OrderTaskDetailFragment}. */
public abstract class Hilt_OrderTaskDetailFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((OrderTaskDetailFragment_GeneratedInjector) generatedComponent()).injectOrderTaskDetailFragment((OrderTaskDetailFragment) this);
  }
}
