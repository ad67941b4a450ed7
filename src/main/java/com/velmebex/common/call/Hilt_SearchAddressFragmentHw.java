/*
 * Supplies the inject step for SearchAddressFragmentHw: the fragment component is cast to its
 * injector, which receives this fragment.
 */
package com.velmebex.common.call;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link SearchAddressFragmentHw}. */
public abstract class Hilt_SearchAddressFragmentHw extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((SearchAddressFragmentHw_GeneratedInjector) generatedComponent()).injectSearchAddressFragmentHw((SearchAddressFragmentHw) this);
  }
}
