/*
 * Lets non-injected code fetch the singleton ResourceService binding through Hilt entry-point
 * lookup.
 */
package com.velmebex.express

import com.velmebex.configuration.api.ResourceService

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ResourceEntryPoint {
  fun getResource(): ResourceService
}
