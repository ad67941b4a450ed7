/*
 * Declares an empty entry point in the fragment component, tied to ElectronicReceiptFragment; with
 * no methods, it exposes no bindings.
 */
package com.velmebex.common.receipt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ElectronicReceiptFragment.class)
@GeneratedEntryPoint
public interface ElectronicReceiptFragmentEntryPoint {
}
