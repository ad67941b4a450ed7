package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker installed in FragmentComponentImpl for SearchFragment.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = SearchFragment.class)
@GeneratedEntryPoint
public interface SearchFragmentEntryPoint {
}
