/*
 * Hilt entry point installed in the fragment component, whose single method injects the fields of
 * the given FeedBackListFragment.
 */
package com.velmebex.express.suggestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FeedBackListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedBackListFragment_GeneratedInjector {

    void injectFeedBackListFragment(FeedBackListFragment feedBackListFragment);

}
