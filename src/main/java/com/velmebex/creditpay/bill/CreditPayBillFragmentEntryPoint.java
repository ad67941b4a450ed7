/*
 * Empty Hilt entry point installed in the fragment component and tied to CreditPayBillFragment by
 * its originating-element annotation; it declares no accessors.
 */
package com.velmebex.creditpay.bill;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreditPayBillFragment.class
)
@GeneratedEntryPoint
public interface CreditPayBillFragmentEntryPoint {
}
