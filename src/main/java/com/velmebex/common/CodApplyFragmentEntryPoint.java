package com.velmebex.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link CodApplyFragment}. */
@OriginatingElement(topLevelClass = CodApplyFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CodApplyFragmentEntryPoint {
}
