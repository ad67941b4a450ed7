/*
 * Hilt entry point installed in ActivityComponent and linked to FillOrderActivity; it declares no
 * methods, so it exposes no bindings.
 */
package com.velmebex.express.placeorder;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;


@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FillOrderActivity.class)
@GeneratedEntryPoint
public interface FillOrderActivityEntryPoint {
}
