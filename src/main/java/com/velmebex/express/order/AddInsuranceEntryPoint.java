/*
 * Empty Hilt entry point installed in FragmentComponent, tied by OriginatingElement to
 * AddInsuranceFragment, and declaring no accessors.
 */
package com.velmebex.express.order;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AddInsuranceFragment.class
)
@GeneratedEntryPoint
public interface AddInsuranceEntryPoint {}
