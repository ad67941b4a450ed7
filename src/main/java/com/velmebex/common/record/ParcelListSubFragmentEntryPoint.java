package com.velmebex.common.record;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Empty entry point for ParcelRecordFragmentTypeTwo; HiltParcelListFragment casts its component to
 * this type before reading it.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = ParcelRecordFragmentTypeTwo.class)
@GeneratedEntryPoint
public interface ParcelListSubFragmentEntryPoint {
}
