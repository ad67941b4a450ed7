/*
 * Injects FeedBackDetailFragment: inject() casts generatedComponent() to
 * FeedBackDetailFragment_GeneratedInjector and passes this fragment cast to
 * FeedBackDetailFragment.
 */
package com.velmebex.express.suggestion;

import com.velmebex.common.HiltInjectedFragment;

/** Hilt base class for {@link FeedBackDetailFragment}. */
public abstract class Hilt_FeedBackDetailFragment extends HiltInjectedFragment {
  @Override
  protected void inject() {
    ((FeedBackDetailFragment_GeneratedInjector) generatedComponent()).injectFeedBackDetailFragment((FeedBackDetailFragment) this);
  }
}
