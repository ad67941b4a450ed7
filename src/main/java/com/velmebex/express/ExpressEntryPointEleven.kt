package com.velmebex.express

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component: the user cache and the wallet/credit caches.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointEleven : UserCacheEntryPoint
