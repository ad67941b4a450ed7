package com.velmebex.common.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Empty entry point for ParcelListFragment; HiltMyParcelListFragment casts its component to this
 * type.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = ParcelListFragment.class)
@GeneratedEntryPoint
public interface ParcelListFragmentEntryPoint {
}
