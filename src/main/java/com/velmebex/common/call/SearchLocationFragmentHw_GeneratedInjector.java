package com.velmebex.common.call;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

@OriginatingElement(
        topLevelClass = SearchLocationFragmentHw.class
)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface SearchLocationFragmentHw_GeneratedInjector {
    /**
     * Hilt entry point in FragmentInjectorImpl that injects members of a SearchLocationFragmentHw.
     */
    void injectSearchLocationFragmentHw(SearchLocationFragmentHw fragment);
}
