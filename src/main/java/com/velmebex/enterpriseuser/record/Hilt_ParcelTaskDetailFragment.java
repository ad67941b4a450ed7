package com.velmebex.enterpriseuser.record;

/** Hilt base class for {@link ParcelTaskDetailFragment}: its injector in place of OrderTaskDetailFragment's. */
public abstract class Hilt_ParcelTaskDetailFragment extends OrderTaskDetailFragment {
  @Override
  protected void inject() {
    ((ParcelTaskDetailFragment_GeneratedInjector) generatedComponent()).injectParcelTaskDetailFragment((ParcelTaskDetailFragment) this);
  }
}
