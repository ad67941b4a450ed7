package com.velmebex.enterpriseuser.main;

import com.velmebex.express.main.DeliveryIndexFragment;

/** Hilt base class for {@link BDeliveryIndexFragment}: its injector in place of DeliveryIndexFragment's. */
public abstract class Hilt_BDeliveryIndexFragment extends DeliveryIndexFragment {
  private boolean injectedBDeliveryIndexFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedBDeliveryIndexFragment) {
      injectedBDeliveryIndexFragment = true;
      ((BDeliveryIndexFragment_GeneratedInjector) generatedComponent()).injectBDeliveryIndexFragment((BDeliveryIndexFragment) this);
    }
  }
}
