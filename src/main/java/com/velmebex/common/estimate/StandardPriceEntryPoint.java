/*
 * Empty Hilt entry point installed in the fragment component and tied to StandardPriceFragment by
 * its originating-element annotation; it declares no methods.
 */
package com.velmebex.common.estimate;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = StandardPriceFragment.class
)
public interface StandardPriceEntryPoint {
}
