package com.velmebex.common.biology

import app.di.AppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point with no accessors, installed in AppComponent.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface BiologyEntryPoint
