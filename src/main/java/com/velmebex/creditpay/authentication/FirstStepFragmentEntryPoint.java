package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import app.di.FragmentInjectorImpl;

/**
 * Empty Hilt entry point for FirstStepFragment; FirstStepFragmentBase casts its component to it.
 */
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = FirstStepFragment.class)
public interface FirstStepFragmentEntryPoint {
}
