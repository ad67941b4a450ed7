package com.velmebex.express.ui;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Declares no methods. ReceiverFragmentHiltBase casts its component to it before its empty
 * injection.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = MaterialRecordHomeFragment.class)
public interface ReceiverFragmentEntryPoint {
}
