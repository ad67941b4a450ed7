/*
 * Empty Hilt entry point installed in the fragment component and tied to InvoiceApplyFragment; it
 * declares no methods.
 */
package com.velmebex.common.invoice;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = InvoiceApplyFragment.class)
@GeneratedEntryPoint
public interface InvoiceApplyFragmentEntryPoint {
}
