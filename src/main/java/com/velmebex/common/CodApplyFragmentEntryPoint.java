package com.velmebex.common;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link CodApplyFragment}. */
@OriginatingElement(topLevelClass = CodApplyFragment.class)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface CodApplyFragmentEntryPoint {
}
