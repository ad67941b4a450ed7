package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty marker. MaterialRecordListHiltBase casts the component to it.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MaterialRecordEmptyFragment.class)
public interface ParcelQueryFragmentEntryPoint {
}
