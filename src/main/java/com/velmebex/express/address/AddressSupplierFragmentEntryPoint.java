/*
 * Empty Hilt entry point installed in FragmentComponent and marked as generated for
 * AddressSupplierFragment; it declares no methods of its own.
 */
package com.velmebex.express.address;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AddressSupplierFragment.class)
@GeneratedEntryPoint
public interface AddressSupplierFragmentEntryPoint {
}
