package com.velmebex.web

import app.di.AppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn

/**
 * Hilt entry point installed in AppComponent; WebConfigImp fetches it through ComponentLookup.
 */
@EntryPoint
@InstallIn(
    AppComponent::class
)
interface WebBridge
