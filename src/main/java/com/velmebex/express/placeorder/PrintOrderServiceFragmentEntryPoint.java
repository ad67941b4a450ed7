/*
 * An empty Hilt entry point in FragmentComponent linked to PrintOrderServiceFragment; with no
 * methods, it exposes nothing.
 */
package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PrintOrderServiceFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrintOrderServiceFragmentEntryPoint {
}
