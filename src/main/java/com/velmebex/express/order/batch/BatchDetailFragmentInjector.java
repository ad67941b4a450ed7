/*
 * Empty Hilt entry point for BatchDetailFragment's fragment component; its annotations alone
 * install it and link it to that fragment.
 */
package com.velmebex.express.order.batch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BatchDetailFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BatchDetailFragmentInjector {
}
