/*
 * Declares an empty Hilt entry point in the fragment component, linked through @OriginatingElement
 * to BAddressBookFragment; it exposes no methods.
 */
package com.velmebex.enterpriseuser.receiveradderess;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = BAddressBookFragment.class)
@GeneratedEntryPoint
public interface AddressBookEntryPoint {
}
