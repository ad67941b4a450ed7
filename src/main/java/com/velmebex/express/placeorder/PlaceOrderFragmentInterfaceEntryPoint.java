package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Hilt entry point for PlaceOrderFragmentInterface in FragmentInjectorImpl; it declares no members
 * to request.
 */
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(
    topLevelClass = PlaceOrderFragmentInterface.class
)
@GeneratedEntryPoint
public interface PlaceOrderFragmentInterfaceEntryPoint {
}
