package com.velmebex.express.location;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Cast target in LocationConfirmFragmentHwHiltBase.onAttach; the component must implement it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(
    topLevelClass = LocationConfirmFragmentHw.class
)
public interface LocationConfirmFragmentHwEntryPoint {
}
