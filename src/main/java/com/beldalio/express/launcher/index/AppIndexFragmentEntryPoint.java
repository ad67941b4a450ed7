package com.beldalio.express.launcher.index;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link AppIndexFragment}. */
@OriginatingElement(topLevelClass = AppIndexFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AppIndexFragmentEntryPoint {
}
