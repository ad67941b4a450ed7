package com.velmebex.web

import app.di.AppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point installed in AppComponent; WebConfigImp fetches it through ComponentLookup.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WebBridge
