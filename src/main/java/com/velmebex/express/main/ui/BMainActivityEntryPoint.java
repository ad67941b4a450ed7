/*
 * Empty Hilt entry point installed in ActivityComponent and tied by OriginatingElement to
 * BMainActivity; it declares no accessors.
 */
package com.velmebex.express.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn({ActivityComponent.class})
@OriginatingElement(
    topLevelClass = BMainActivity.class
)
@GeneratedEntryPoint
public interface BMainActivityEntryPoint {}
