/*
 * Method-less entry point installed in the fragment component and tied to
 * MaterialRecordListFragment for Hilt's processing.
 */
package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MaterialRecordListFragment.class)
public interface MaterialRecordListFragmentEntryPoint {
}
