package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import app.di.FragmentInjectorImpl;

/**
 * Empty Hilt entry point for ThirdStepFragment; ThirdStepFragmentBase casts its component to it.
 */
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ThirdStepFragment.class)
public interface ThirdStepFragmentEntryPoint {
}
