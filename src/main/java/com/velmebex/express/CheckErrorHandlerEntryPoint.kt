/*
 * Gives code outside Hilt injection the singleton SpecifiedNetHandler; with no qualifier, this is
 * the same binding the other handler entry points return.
 */
package com.velmebex.express

import com.velmebex.core.net.SpecifiedNetHandler

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface CheckErrorHandlerEntryPoint {
    fun checkErrorHandler(): SpecifiedNetHandler
}
