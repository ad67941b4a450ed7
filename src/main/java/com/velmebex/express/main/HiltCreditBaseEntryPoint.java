package com.velmebex.express.main;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

@OriginatingElement(
    topLevelClass = IDBarcodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
public interface HiltCreditBaseEntryPoint {
}
