package com.velmebex.common;

/** Hilt base class for {@link DeliveryFragment}. */
public abstract class Hilt_DeliveryFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((DeliveryFragment_GeneratedInjector) generatedComponent()).injectDeliveryFragment((DeliveryFragment) this);
  }
}
