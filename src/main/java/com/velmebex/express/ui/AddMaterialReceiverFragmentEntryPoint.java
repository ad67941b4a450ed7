/*
 * Method-less entry point in the fragment component; AddMaterialReceiverHiltBase casts that
 * component to it during its one-time injection step.
 */
package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddMaterialReceiverFragment.class)
public interface AddMaterialReceiverFragmentEntryPoint {
}
