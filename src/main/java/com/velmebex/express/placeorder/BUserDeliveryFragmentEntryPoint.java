package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Empty marker that HiltNewDeliveryFragment.inject casts the fragment component to.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = BUserDeliveryFragment.class)
@GeneratedEntryPoint
public interface BUserDeliveryFragmentEntryPoint {
}
