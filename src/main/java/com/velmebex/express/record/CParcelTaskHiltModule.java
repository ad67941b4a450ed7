package com.velmebex.express.record;

import app.di.FragmentInjectorImpl;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParcelTaskListFragment.class
)
@InstallIn(FragmentInjectorImpl.class)
@GeneratedEntryPoint
public interface CParcelTaskHiltModule {
}
