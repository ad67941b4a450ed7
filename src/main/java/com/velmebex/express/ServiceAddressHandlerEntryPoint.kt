/*
 * Returns the singleton SpecifiedNetHandler to code Hilt does not inject; with no qualifier, it is
 * the binding every handler entry point here resolves.
 */
package com.velmebex.express

import com.velmebex.core.net.SpecifiedNetHandler

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ServiceAddressHandlerEntryPoint {
  fun serviceAddressHandler(): SpecifiedNetHandler
}
