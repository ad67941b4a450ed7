package com.velmebex.common.invoice;

import app.di.AppInjectorBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point in AppInjectorBase; it requests no bindings.
 */
@InstallIn({AppInjectorBase.class})
@OriginatingElement(topLevelClass = InvoiceActivity.class)
@GeneratedEntryPoint
public interface InvoiceActivityEntryPoint {
}
