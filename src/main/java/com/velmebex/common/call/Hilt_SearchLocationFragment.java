package com.velmebex.common.call;

/**
 * Hilt base class for {@link SearchLocationFragment} (the Google-maps twin of SearchLocationFragmentHw): the
 * component context, view model factory and one-time injection are Hilt_SearchLocationFragmentHw's over the same
 * location-permission base; only the injector differs.
 */
public abstract class Hilt_SearchLocationFragment extends Hilt_SearchLocationFragmentHw {
  @Override
  protected void inject() {
    ((SearchLocationFragment_GeneratedInjector) generatedComponent()).injectSearchLocationFragment((SearchLocationFragment) this);
  }
}
