package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import di.FragmentComponentImpl;

/**
 * Empty marker; inject casts the fragment component to this type.
 */
@InstallIn(FragmentComponentImpl.class)
@OriginatingElement(topLevelClass = PackageSearchFragmentImpl.class)
@GeneratedEntryPoint
public interface PackageSearchFragmentEntryPoint {
}
