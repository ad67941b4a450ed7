/*
 * Entry point with no methods, installed in the fragment component and tied by its originating
 * element to RepaymentSuccessFragment.
 */
package com.velmebex.creditpay.result;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RepaymentSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResultSheetEntryPoint {
}
