/*
 * Injects FeedBackListFragment: inject() casts generatedComponent() to
 * FeedBackListFragment_GeneratedInjector and passes this fragment cast to FeedBackListFragment.
 */
package com.velmebex.express.suggestion;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link FeedBackListFragment}. */
public abstract class Hilt_FeedBackListFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((FeedBackListFragment_GeneratedInjector) generatedComponent()).injectFeedBackListFragment((FeedBackListFragment) this);
  }
}
