/*
 * Supplies the inject step for SearchAddressFragment: the fragment component is cast to its
 * injector, which receives this fragment.
 */
package com.velmebex.common.call;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link SearchAddressFragment}. */
public abstract class Hilt_SearchAddressFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((SearchAddressFragment_GeneratedInjector) generatedComponent()).injectSearchAddressFragment((SearchAddressFragment) this);
  }
}
