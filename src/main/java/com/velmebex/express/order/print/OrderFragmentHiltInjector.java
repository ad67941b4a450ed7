/*
 * Declares an empty Hilt entry point in the fragment component whose originating top-level class
 * is CPrintOrderFragment; it has no methods.
 */
package com.velmebex.express.order.print;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CPrintOrderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OrderFragmentHiltInjector {
}
