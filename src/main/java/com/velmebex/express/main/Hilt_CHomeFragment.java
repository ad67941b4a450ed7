package com.velmebex.express.main;

import com.velmebex.common.HomeFragment;

/**
 * Base class Hilt puts under {@link CHomeFragment}: the fields are set once, through the fragment
 * component's CHomeFragment_GeneratedInjector.
 */
public abstract class Hilt_CHomeFragment extends HomeFragment {

  Hilt_CHomeFragment() {
    super();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CHomeFragment_GeneratedInjector) generatedComponent()).injectCHomeFragment((CHomeFragment) this);
    }
  }
}
