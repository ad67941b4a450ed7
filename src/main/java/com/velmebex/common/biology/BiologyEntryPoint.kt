package com.velmebex.common.biology

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point with no accessors, installed in the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BiologyEntryPoint
