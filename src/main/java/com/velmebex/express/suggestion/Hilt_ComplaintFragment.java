/*
 * Injects ComplaintFragment: inject() casts the component from generatedComponent() to
 * ComplaintFragment_GeneratedInjector and hands it this fragment, on a camera-permission base.
 */
package com.velmebex.express.suggestion;

import com.velmebex.express.base.ui.photo.HiltCameraPermissionFragment;

/** Hilt base class for {@link ComplaintFragment}. */
public abstract class Hilt_ComplaintFragment extends HiltCameraPermissionFragment {
  @Override
  protected void inject() {
    ((ComplaintFragment_GeneratedInjector) generatedComponent()).injectComplaintFragment((ComplaintFragment) this);
  }
}
