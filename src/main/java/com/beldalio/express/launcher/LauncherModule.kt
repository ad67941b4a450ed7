/*
 * Dagger module that binds LauncherApiImpl as the implementation supplied wherever ILauncherApi is
 * injected.
 */
package com.beldalio.express.launcher

import com.beldalio.express.launcher.api.impl.LauncherApiImpl
import com.velmebex.express.launcher.api.ILauncherApi

import dagger.Binds
import dagger.Module

@Module
abstract class LauncherModule {

    @Binds
    abstract fun bindLauncherApi(launcherApiImpl: LauncherApiImpl): ILauncherApi
}
