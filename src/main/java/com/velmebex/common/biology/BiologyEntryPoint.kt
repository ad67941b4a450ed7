package com.velmebex.common.biology

import app.di.AppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

/**
 * Hilt entry point with no accessors, installed in AppComponent.
 */
@EntryPoint
@InstallIn(AppComponent::class)
interface BiologyEntryPoint
