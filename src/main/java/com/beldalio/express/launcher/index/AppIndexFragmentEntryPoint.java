package com.beldalio.express.launcher.index;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link AppIndexFragment}. */
@OriginatingElement(topLevelClass = AppIndexFragment.class)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface AppIndexFragmentEntryPoint {
}
