package com.velmebex.express.order.batch;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for injecting BatchFragment; declares no members.
 */
@OriginatingElement(topLevelClass = BatchFragment.class)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface BatchFragmentInjector {
}
