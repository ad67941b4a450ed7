package com.velmebex.express.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


/**
 * Installed in FragmentInjectorImpl for ChooseReceiverFragment; it declares no methods.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ChooseReceiverFragment.class)
@GeneratedEntryPoint
public interface ChooseReceiverFragmentEntryPoint {
}
