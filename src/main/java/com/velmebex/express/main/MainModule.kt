/*
 * Dagger module that hands out MainApiImpl wherever IMainApi is injected.
 */
package com.velmebex.express.main

import com.velmebex.express.main.api.IMainApi
import com.velmebex.express.main.api.impl.MainApiImpl

import dagger.Binds
import dagger.Module

@Module
abstract class MainModule {

    @Binds
    abstract fun bindMainModule(mainApiImpl: MainApiImpl): IMainApi
}
