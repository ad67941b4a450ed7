package com.velmebex.express

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.velmebex.express.main.api.IMainApi

/**
 * Hilt entry point on the singleton component: the user cache and the wallet/credit caches, and the
 * main API SchemeServiceImpl opens the tabs with.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointEleven : UserCacheEntryPoint {
    fun createMainApi(): IMainApi
}
