/*
 * Entry point with no methods, installed in FragmentComponent; its annotations tie it to
 * AuthenticationFragment.
 */
package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AuthenticationFragment.class)
public interface AuthenticationFragmentEntryPoint {
}
