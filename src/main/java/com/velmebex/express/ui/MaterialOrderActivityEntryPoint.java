/*
 * Declares an empty Hilt entry point installed in ActivityComponent and linked to
 * MaterialOrderActivity; it exposes no bindings or methods.
 */
package com.velmebex.express.ui;


import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MaterialOrderActivity.class
)
public interface MaterialOrderActivityEntryPoint {
}
