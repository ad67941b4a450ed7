package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker; BaseFillHiltFragment.inject casts its component to this.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = UpdateParcelFragment.class)
@GeneratedEntryPoint
public interface FillFragmentEntryPoint {
}
