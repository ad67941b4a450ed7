/*
 * Hilt entry point installed in the fragment component; a component implementing it injects the
 * fields of the FeedBackDetailFragment passed to injectFeedBackDetailFragment.
 */
package com.velmebex.express.suggestion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FeedBackDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FeedBackDetailFragment_GeneratedInjector {

    void injectFeedBackDetailFragment(FeedBackDetailFragment feedBackDetailFragment);
    
}
