package com.velmebex.express.record;

import com.velmebex.enterpriseuser.fill.BaseFillFragment;

/** Hilt base class for {@link CAlterParcelFragment}: the component fills its BaseFillFragment fields. */
public abstract class Hilt_CAlterParcelFragment extends BaseFillFragment {
  private boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CAlterParcelFragment_GeneratedInjector) generatedComponent()).injectCAlterParcelFragment((CAlterParcelFragment) this);
    }
  }
}
