package com.velmebex.express.itemtype;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.AppInjectorBase;

/**
 * Declares no members; installed in AppInjectorBase for ItemTypeActivity.
 */
@GeneratedEntryPoint
@InstallIn(AppInjectorBase.class)
@OriginatingElement(
    topLevelClass = ItemTypeActivity.class
)
public interface ItemTypeActivityEntryPoint {
}
