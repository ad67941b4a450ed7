package com.velmebex.enterpriseuser.record;

/** Hilt base class for {@link MyReceiveReceivedParcelListFragment}: its injector in place of MyReceiveParcelListFragment's. */
public abstract class Hilt_MyReceiveReceivedParcelListFragment extends MyReceiveParcelListFragment {
  private boolean injectedMyReceiveReceivedParcelListFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedMyReceiveReceivedParcelListFragment) {
      injectedMyReceiveReceivedParcelListFragment = true;
      ((MyReceiveReceivedParcelListFragment_GeneratedInjector) generatedComponent()).injectMyReceiveReceivedParcelListFragment((MyReceiveReceivedParcelListFragment) this);
    }
  }
}
