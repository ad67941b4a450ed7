/*
 * Method-less entry point in the fragment component, associated with OrderSuccessFragment for
 * Hilt's processing.
 */
package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = OrderSuccessFragment.class)
public interface ReceiverListFragmentEntryPoint {
}
