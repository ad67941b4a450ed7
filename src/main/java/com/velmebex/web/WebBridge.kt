package com.velmebex.web

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point installed in the singleton component; WebConfigImp fetches it through ComponentLookup.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WebBridge
