/*
 * Method-less entry point in the fragment component; ReceiverFragmentHiltBase casts the component
 * to it during its one-time injection step.
 */
package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MaterialRecordHomeFragment.class)
public interface ReceiverFragmentEntryPoint {
}
