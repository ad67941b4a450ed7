/*
 * Empty entry-point interface for IDBarcodeFragment in the fragment component; it adds no methods
 * and only links that fragment to the component graph.
 */
package com.velmebex.express.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(
    topLevelClass = IDBarcodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HiltCreditBaseEntryPoint {
}
