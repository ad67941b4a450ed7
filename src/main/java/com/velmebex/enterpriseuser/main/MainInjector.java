/*
 * Empty Hilt entry point in the fragment component for OtpCodeFragment; HiltMainFragment casts its
 * component to it.
 */
package com.velmebex.enterpriseuser.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = OtpCodeFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MainInjector {
}
