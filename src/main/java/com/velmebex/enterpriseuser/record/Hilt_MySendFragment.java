/*
 * inject() casts the generated component to MySendFragment's injector and injects this instance,
 * which must be a MySendFragment.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link MySendFragment}. */
public abstract class Hilt_MySendFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((MySendFragment_GeneratedInjector) generatedComponent()).injectMySendFragment((MySendFragment) this);
  }
}
