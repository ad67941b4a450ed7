package com.velmebex.common.receipt;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Empty entry point for ElectronicReceiptFragment; onAttach casts the component to it only to
 * check its type.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = ElectronicReceiptFragment.class)
@GeneratedEntryPoint
public interface ElectronicReceiptFragmentEntryPoint {
}
