package com.velmebex.enterpriseuser.record;

/** Hilt base class for {@link BAlterParcelFragment}: its injector in place of AlterParcelFragment's. */
public abstract class Hilt_BAlterParcelFragment extends AlterParcelFragment {
  private boolean injectedBAlterParcelFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedBAlterParcelFragment) {
      injectedBAlterParcelFragment = true;
      ((BAlterParcelFragment_GeneratedInjector) generatedComponent()).injectBAlterParcelFragment((BAlterParcelFragment) this);
    }
  }
}
