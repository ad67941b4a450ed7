/*
 * Empty Hilt entry point installed in the activity component and tied to InvoiceActivity; it
 * declares no methods.
 */
package com.velmebex.common.invoice;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = InvoiceActivity.class)
@GeneratedEntryPoint
public interface InvoiceActivityEntryPoint {
}
