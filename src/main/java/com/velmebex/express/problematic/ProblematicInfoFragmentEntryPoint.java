/*
 * Empty FragmentComponent entry point for ProblematicInfoFragment. ProblematicBaseFragment casts
 * its component to this type on first attach.
 */
package com.velmebex.express.problematic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProblematicInfoFragment.class
)
@GeneratedEntryPoint
public interface ProblematicInfoFragmentEntryPoint {
}
