/*
 * Injects SuggestionListFragment: inject() casts generatedComponent() to
 * SuggestionListFragment_GeneratedInjector and passes this fragment cast to
 * SuggestionListFragment.
 */
package com.velmebex.express.suggestion;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link SuggestionListFragment}. */
public abstract class Hilt_SuggestionListFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((SuggestionListFragment_GeneratedInjector) generatedComponent()).injectSuggestionListFragment((SuggestionListFragment) this);
  }
}
