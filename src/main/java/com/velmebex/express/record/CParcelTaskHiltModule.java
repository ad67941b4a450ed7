/*
 * Empty Hilt entry point for CParcelTaskDetailFragment, installed in the fragment component and
 * declaring no methods to look up.
 */
package com.velmebex.express.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CParcelTaskDetailFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CParcelTaskHiltModule {
}
