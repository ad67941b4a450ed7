/*
 * Exposes the singleton SpecifiedNetHandler to non-injected code; being unqualified, it resolves
 * the same binding as the other handler entry points.
 */
package com.velmebex.express

import com.velmebex.core.net.SpecifiedNetHandler

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginOutHandlerEntryPoint {
    fun loginOutHandler(): SpecifiedNetHandler
}
