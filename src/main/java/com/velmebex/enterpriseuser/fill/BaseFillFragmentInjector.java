/*
 * Empty Hilt entry point installed in the fragment component and tied by @OriginatingElement to
 * BaseFillFragment; it declares no methods.
 */
package com.velmebex.enterpriseuser.fill;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = BaseFillFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseFillFragmentInjector {
}
