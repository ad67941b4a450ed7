package com.velmebex.express.record;

import com.velmebex.enterpriseuser.record.AlterParcelFragment;

/** Hilt base class for {@link CAlterParcelFragment}: its injector in place of AlterParcelFragment's (as BAlterParcelFragment's). */
public abstract class Hilt_CAlterParcelFragment extends AlterParcelFragment {
  private boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((CAlterParcelFragment_GeneratedInjector) generatedComponent()).injectCAlterParcelFragment((CAlterParcelFragment) this);
    }
  }
}
