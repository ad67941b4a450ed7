/*
 * Empty Hilt entry point, installed in the fragment component and tied to RegisterFragment. It
 * declares no accessors.
 */
package com.velmebex.express.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = RegisterFragment.class)
public interface RegisterFragmentEntryPoint {
}
