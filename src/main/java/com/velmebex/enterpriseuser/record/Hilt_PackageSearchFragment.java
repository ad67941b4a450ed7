/*
 * inject() casts the generated component to PackageSearchFragment's injector and injects this
 * instance, which must be a PackageSearchFragment.
 */
package com.velmebex.enterpriseuser.record;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link PackageSearchFragment}. */
public abstract class Hilt_PackageSearchFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((PackageSearchFragment_GeneratedInjector) generatedComponent()).injectPackageSearchFragment((PackageSearchFragment) this);
  }
}
