package com.velmebex.express

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point on the singleton component; it declares no accessors, so exposes nothing.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExpressEntryPointNine {
}
