/*
 * inject() casts itself to FcpScanResultFragment, so only that fragment or its subclasses can
 * extend this base.
 */
package com.velmebex.creditpay.result;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link FcpScanResultFragment}. */
public abstract class Hilt_FcpScanResultFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((FcpScanResultFragment_GeneratedInjector) generatedComponent()).injectFcpScanResultFragment((FcpScanResultFragment) this);
  }
}
