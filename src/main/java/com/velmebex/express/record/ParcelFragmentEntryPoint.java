package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker; ParcelHiltFragment.inject casts its component to this.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = SentParcelPageFragment.class)
@GeneratedEntryPoint
public interface ParcelFragmentEntryPoint {
}
