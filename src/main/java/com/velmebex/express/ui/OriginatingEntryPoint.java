/*
 * Declares an empty Hilt entry point installed in FragmentComponent and linked to
 * MaterialHomeFragment; it exposes no bindings or methods.
 */
package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MaterialHomeFragment.class
)
public interface OriginatingEntryPoint {
}
