package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Empty marker that HiltReceiverAlterFillFragment.inject casts the fragment component to.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = ReceiverAlterFillFragment.class)
@GeneratedEntryPoint
public interface ReceiverAlterFillFragmentEntryPoint {
}
