package com.velmebex.express.parcel.query.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.FragmentInjectorImpl;

/**
 * Empty entry point. HiltParcelQueryFragmentBase.inject() casts its component to this type.
 */
@OriginatingElement(
    topLevelClass = PnoArgumentFragment.class
)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface ParcelInquireRouteHiltInjector {
}
