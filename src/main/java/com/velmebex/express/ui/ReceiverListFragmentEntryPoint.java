package com.velmebex.express.ui;

import app.di.FragmentInjectorImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Has no accessor methods; it is installed on the fragment injector component only as a type.
 */
@GeneratedEntryPoint
@InstallIn(FragmentInjectorImpl.class)
@OriginatingElement(topLevelClass = OrderSuccessFragment.class)
public interface ReceiverListFragmentEntryPoint {
}
