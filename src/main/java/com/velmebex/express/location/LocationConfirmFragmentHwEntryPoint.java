/*
 * Empty Hilt entry point installed in the fragment component and recorded as originating from
 * LocationConfirmFragmentHw; it declares no accessors.
 */
package com.velmebex.express.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LocationConfirmFragmentHw.class
)
public interface LocationConfirmFragmentHwEntryPoint {
}
