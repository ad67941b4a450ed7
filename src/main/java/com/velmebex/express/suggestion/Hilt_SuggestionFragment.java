/*
 * Injects SuggestionFragment: inject() casts the component from generatedComponent() to
 * SuggestionFragment_GeneratedInjector and hands it this fragment, on a camera-permission base.
 */
package com.velmebex.express.suggestion;

import com.velmebex.express.base.ui.photo.HiltCameraPermissionFragment;

/** Hilt base class for {@link SuggestionFragment}. */
public abstract class Hilt_SuggestionFragment extends HiltCameraPermissionFragment {
  @Override
  protected void inject() {
    ((SuggestionFragment_GeneratedInjector) generatedComponent()).injectSuggestionFragment((SuggestionFragment) this);
  }
}
