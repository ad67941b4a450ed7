/*
 * Declares an empty entry point in the fragment component, tied to FhInvoiceApplyFragment; with no
 * methods, it exposes no bindings.
 */
package com.velmebex.common.invoice.fh;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FhInvoiceApplyFragment.class)
@GeneratedEntryPoint
public interface FhInvoiceFragmentEntryPoint {
}
