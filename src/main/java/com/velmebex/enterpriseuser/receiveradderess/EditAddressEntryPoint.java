package com.velmebex.enterpriseuser.receiveradderess;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for UpdateReceiverAddressFragment. HiltEditAddressBase.inject casts its
 * component to this type.
 */
@InstallIn(n5.d_2.class)
@OriginatingElement(topLevelClass = UpdateReceiverAddressFragment.class)
@GeneratedEntryPoint
public interface EditAddressEntryPoint {
}
