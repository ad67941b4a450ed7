/*
 * Declares an empty entry point in the activity component, tied to FhInvoiceActivity; with no
 * methods, it exposes no bindings.
 */
package com.velmebex.common.invoice.fh;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FhInvoiceActivity.class)
@GeneratedEntryPoint
public interface FhInvoiceActivityEntryPoint {
}
