/*
 * Entry point with no methods, installed in FragmentComponent and tied by its annotations to
 * SecondStepFragment.
 */
package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SecondStepFragment.class)
@GeneratedEntryPoint
public interface SecondStepFragmentEntryPoint {

}
