package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker; MyParcelListHiltFragment.inject casts its component to this.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = OrderListNavFragment.class)
@GeneratedEntryPoint
public interface MyParcelListFragmentEntryPoint {
}
