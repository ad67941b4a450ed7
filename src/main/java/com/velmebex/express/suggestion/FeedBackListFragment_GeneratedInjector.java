package com.velmebex.express.suggestion;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment injector. Its one method fills the injected fields of
 * FeedBackListFragment.
 */
@OriginatingElement(topLevelClass = FeedBackListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface FeedBackListFragment_GeneratedInjector {

    void injectFeedBackListFragment(FeedBackListFragment feedBackListFragment);

}
