package com.velmebex.express.order.batch;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for injecting BBatchPrintFragment; declares no members.
 */
@OriginatingElement(topLevelClass = BBatchPrintFragment.class)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface BatchPrintFragmentInjector {
}
