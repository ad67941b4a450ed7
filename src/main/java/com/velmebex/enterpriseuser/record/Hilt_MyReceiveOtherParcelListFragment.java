package com.velmebex.enterpriseuser.record;

/** Hilt base class for {@link MyReceiveOtherParcelListFragment}: its injector in place of MyReceiveParcelListFragment's. */
public abstract class Hilt_MyReceiveOtherParcelListFragment extends MyReceiveParcelListFragment {
  private boolean injectedMyReceiveOtherParcelListFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedMyReceiveOtherParcelListFragment) {
      injectedMyReceiveOtherParcelListFragment = true;
      ((MyReceiveOtherParcelListFragment_GeneratedInjector) generatedComponent()).injectMyReceiveOtherParcelListFragment((MyReceiveOtherParcelListFragment) this);
    }
  }
}
