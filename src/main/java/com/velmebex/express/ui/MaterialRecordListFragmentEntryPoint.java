package com.velmebex.express.ui;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * No methods are declared; it serves only as the type the component is bound under.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = MaterialRecordListFragment.class)
public interface MaterialRecordListFragmentEntryPoint {
}
