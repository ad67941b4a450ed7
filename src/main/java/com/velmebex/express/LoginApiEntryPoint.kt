/*
 * Hilt entry point through which code outside injection obtains the singleton ILoginApi binding.
 */
package com.velmebex.express

import com.velmebex.express.login.api.ILoginApi

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LoginApiEntryPoint {
  fun loginApi(): ILoginApi
}
