package com.velmebex.creditpay.authentication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import app.di.FragmentInjectorImpl;

/**
 * Empty Hilt entry point for BiopsyFragment; BiopsyFragmentBase casts its component to it.
 */
@InstallIn({FragmentInjectorImpl.class})
@OriginatingElement(topLevelClass = BiopsyFragment.class)
@GeneratedEntryPoint
public interface BiopsyFragmentEntryPoint {

}
