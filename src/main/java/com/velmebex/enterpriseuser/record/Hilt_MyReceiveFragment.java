/*
 * inject() casts the generated component to MyReceiveFragment's injector and hands it this
 * instance, which must be a MyReceiveFragment.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link MyReceiveFragment}. */
public abstract class Hilt_MyReceiveFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((MyReceiveFragment_GeneratedInjector) generatedComponent()).injectMyReceiveFragment((MyReceiveFragment) this);
  }
}
