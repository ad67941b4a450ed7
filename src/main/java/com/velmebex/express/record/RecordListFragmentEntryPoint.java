package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker; RecordListBaseFragment.inject casts its component to this.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = RecordListFragment2.class)
@GeneratedEntryPoint
public interface RecordListFragmentEntryPoint {
}
