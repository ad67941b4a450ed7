package com.velmebex.express.main;

/**
 * Base class Hilt puts under {@link CDeliveryIndexFragment}: the fields are set once, through the
 * fragment component's CDeliveryIndexFragment_GeneratedInjector.
 */
public abstract class Hilt_CDeliveryIndexFragment extends DeliveryIndexFragment {

  Hilt_CDeliveryIndexFragment() {
    super();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CDeliveryIndexFragment_GeneratedInjector) generatedComponent())
          .injectCDeliveryIndexFragment((CDeliveryIndexFragment) this);
    }
  }
}
