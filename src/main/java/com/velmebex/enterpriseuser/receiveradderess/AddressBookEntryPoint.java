package com.velmebex.enterpriseuser.receiveradderess;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(n5.d_2.class)
@OriginatingElement(topLevelClass = BAddressBookFragment.class)
@GeneratedEntryPoint
public interface AddressBookEntryPoint {
}
