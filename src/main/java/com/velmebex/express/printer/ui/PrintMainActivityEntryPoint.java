/*
 * Empty Hilt entry point installed in ActivityComponent, not a fragment component, with
 * PrintMainActivity as its originating class.
 */
package com.velmebex.express.printer.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = PrintMainActivity.class
)
@GeneratedEntryPoint
public interface PrintMainActivityEntryPoint {
}
