package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import app.di.FragmentInjectorImpl;

/**
 * Empty Hilt entry point for SecondStepFragment; SecondStepFragmentBase casts its component to it.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = SecondStepFragment.class)
@GeneratedEntryPoint
public interface SecondStepFragmentEntryPoint {

}
