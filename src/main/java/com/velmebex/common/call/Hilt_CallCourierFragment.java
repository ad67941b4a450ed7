/*
 * Supplies the inject step for CallCourierFragment: the fragment component is cast to its
 * injector, which receives this fragment.
 */
package com.velmebex.common.call;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link CallCourierFragment}. */
public abstract class Hilt_CallCourierFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((CallCourierFragment_GeneratedInjector) generatedComponent()).injectCallCourierFragment((CallCourierFragment) this);
  }
}
