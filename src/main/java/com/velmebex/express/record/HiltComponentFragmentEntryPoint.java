package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty; HiltComponentFragment casts its component to this without using it.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = ParcelQueryFragment.class)
@GeneratedEntryPoint
public interface HiltComponentFragmentEntryPoint {
}
