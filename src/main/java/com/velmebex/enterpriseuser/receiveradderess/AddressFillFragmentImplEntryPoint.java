/*
 * Declares a method-free Hilt entry point installed in the fragment component and tied by
 * @OriginatingElement to AddReceiverFragment, not to AddressFillFragment.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddReceiverFragment.class)
@GeneratedEntryPoint
public interface AddressFillFragmentImplEntryPoint {
}
