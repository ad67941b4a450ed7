/*
 * Binds LoginApiImpl as the implementation Hilt injects wherever ILoginApi is requested, installed
 * in the singleton component.
 */
package com.velmebex.express.login

import com.velmebex.express.login.api.ILoginApi
import com.velmebex.express.login.api.impl.LoginApiImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LoginModule {
    @Binds
    abstract fun bindLoginApi(loginApiImpl: LoginApiImpl): ILoginApi
}
