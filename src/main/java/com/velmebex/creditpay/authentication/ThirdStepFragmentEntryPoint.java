/*
 * Entry point with no methods, installed in FragmentComponent; its annotations tie it to
 * ThirdStepFragment.
 */
package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ThirdStepFragment.class)
public interface ThirdStepFragmentEntryPoint {
}
