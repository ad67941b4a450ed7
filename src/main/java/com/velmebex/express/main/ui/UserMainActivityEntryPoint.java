package com.velmebex.express.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import app.di.AppInjectorBase;

/**
 * Empty entry point for UserMainActivity, installed in AppInjectorBase; it declares no methods.
 */
@InstallIn({AppInjectorBase.class})
@OriginatingElement(
    topLevelClass = UserMainActivity.class
)
@GeneratedEntryPoint
public interface UserMainActivityEntryPoint {}
