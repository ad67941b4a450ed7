/*
 * Entry point with no methods, installed in FragmentComponent and tied by its annotations to
 * BiopsyFragment.
 */
package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = BiopsyFragment.class)
@GeneratedEntryPoint
public interface BiopsyFragmentEntryPoint {

}
