package com.velmebex.express.main;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

@OriginatingElement(
    topLevelClass = DeliveryIndexFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface DeliveryIndexEntryPoint {
}
