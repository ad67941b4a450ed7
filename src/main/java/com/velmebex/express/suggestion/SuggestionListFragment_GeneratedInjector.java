package com.velmebex.express.suggestion;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment injector. Its one method fills the injected fields of
 * SuggestionListFragment.
 */
@OriginatingElement(topLevelClass = SuggestionListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface SuggestionListFragment_GeneratedInjector {

    void injectSuggestionListFragment(SuggestionListFragment suggestionListFragment);

}
