package com.velmebex.express.flp.login

import app.di.AppComponent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point installed in AppComponent; it declares no bindings.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface FlpLoginCallback {
}
