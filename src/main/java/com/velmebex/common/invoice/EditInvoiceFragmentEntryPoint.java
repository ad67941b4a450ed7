package com.velmebex.common.invoice;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point in FragmentInjectorImpl; it requests no bindings.
 */
@InstallIn({FragmentInjectorImpl.class})
@OriginatingElement(topLevelClass = EditInvoiceFragment.class)
@GeneratedEntryPoint
public interface EditInvoiceFragmentEntryPoint {
}
