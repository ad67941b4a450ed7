package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker; ExtendedHiltFragment.inject casts the component to this.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = ExtendedFragmentImpl.class)
@GeneratedEntryPoint
public interface ExtendedFragmentEntryPoint {
}
