/*
 * Declares a method-free Hilt entry point installed in the fragment component, with
 * UpdateReceiverAddressFragment as its @OriginatingElement.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UpdateReceiverAddressFragment.class)
@GeneratedEntryPoint
public interface EditAddressEntryPoint {
}
