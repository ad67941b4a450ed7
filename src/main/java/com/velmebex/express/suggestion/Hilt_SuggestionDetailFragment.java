/*
 * Injects SuggestionDetailFragment: inject() casts generatedComponent() to
 * SuggestionDetailFragment_GeneratedInjector and passes this fragment cast to
 * SuggestionDetailFragment.
 */
package com.velmebex.express.suggestion;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link SuggestionDetailFragment}. */
public abstract class Hilt_SuggestionDetailFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((SuggestionDetailFragment_GeneratedInjector) generatedComponent()).injectSuggestionDetailFragment((SuggestionDetailFragment) this);
  }
}
