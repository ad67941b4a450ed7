/*
 * Hilt entry point through which code outside injection obtains the singleton IReLogin binding.
 */
package com.velmebex.express

import com.velmebex.express.session.api.IReLogin

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ReLoginEntryPoint {
    fun reLogin(): IReLogin
}
