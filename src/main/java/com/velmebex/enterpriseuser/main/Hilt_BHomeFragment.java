package com.velmebex.enterpriseuser.main;

import com.velmebex.common.HomeFragment;

/** Hilt base class for {@link BHomeFragment}: its injector in place of HomeFragment's. */
public abstract class Hilt_BHomeFragment extends HomeFragment {
  private boolean injectedBHomeFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedBHomeFragment) {
      injectedBHomeFragment = true;
      ((BHomeFragment_GeneratedInjector) generatedComponent()).injectBHomeFragment((BHomeFragment) this);
    }
  }
}
