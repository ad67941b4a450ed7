/*
 * Empty Hilt entry point for ReceiverAddressEmbedFragment, installed in FragmentComponent;
 * BaseHiltAddressListFragment casts its generated component to this type before reaching
 * FragmentInjectorImpl.
 */
package com.velmebex.express.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ReceiverAddressEmbedFragment.class)
@GeneratedEntryPoint
public interface ListAddressFragmentEntryPoint {
}
