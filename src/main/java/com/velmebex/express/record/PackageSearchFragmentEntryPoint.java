/*
 * Empty Hilt entry point for PackageSearchFragmentImpl in the fragment component;
 * PackageSearchFragmentBase casts its component to it when injecting.
 */
package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PackageSearchFragmentImpl.class)
@GeneratedEntryPoint
public interface PackageSearchFragmentEntryPoint {
}
