package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker installed in FragmentComponentImpl for GenericFragment.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = GenericFragment.class)
@GeneratedEntryPoint
public interface GenericFragmentEntryPoint {
}
