package com.velmebex.creditpay.login

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point installed in AppComponent; it declares no accessors.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CreditSessionEntryPoint {
}
