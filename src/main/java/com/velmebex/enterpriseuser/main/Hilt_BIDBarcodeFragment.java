package com.velmebex.enterpriseuser.main;

import com.velmebex.express.main.IDBarcodeFragment;

/** Hilt base class for {@link BIDBarcodeFragment}: its injector in place of IDBarcodeFragment's. */
public abstract class Hilt_BIDBarcodeFragment extends IDBarcodeFragment {
  private boolean injectedBIDBarcodeFragment = false;

  @Override
  public void inject() {
    // Both onAttach overloads call inject; the flag keeps it to one injection per instance.
    if (!injectedBIDBarcodeFragment) {
      injectedBIDBarcodeFragment = true;
      ((BIDBarcodeFragment_GeneratedInjector) generatedComponent()).injectBIDBarcodeFragment((BIDBarcodeFragment) this);
    }
  }
}
