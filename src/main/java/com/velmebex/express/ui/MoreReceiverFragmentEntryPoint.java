package com.velmebex.express.ui;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares nothing and is installed on the fragment injector component as a marker.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = MoreReceiverFragment.class)
public interface MoreReceiverFragmentEntryPoint {
}
