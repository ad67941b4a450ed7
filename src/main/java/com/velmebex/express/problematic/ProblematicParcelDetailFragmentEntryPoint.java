/*
 * Empty FragmentComponent entry point for ProblematicParcelDetailFragment.
 * ProblematicParcelDetailBaseFragment casts its component to this type on first attach.
 */
package com.velmebex.express.problematic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProblematicParcelDetailFragment.class
)
@GeneratedEntryPoint
public interface ProblematicParcelDetailFragmentEntryPoint {
}
