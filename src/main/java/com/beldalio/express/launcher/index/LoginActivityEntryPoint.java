package com.beldalio.express.launcher.index;

import app.di.AppInjectorBase;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point injector interface for {@link LoginActivity}. */
@OriginatingElement(topLevelClass = LoginActivity.class)
@InstallIn(AppInjectorBase.class)
@GeneratedEntryPoint
public interface LoginActivityEntryPoint {
}
