/*
 * Tells Dagger to inject ReLogin wherever an IReLogin is requested.
 */
package com.velmebex.express.session

import com.velmebex.express.session.api.IReLogin

import dagger.Binds
import dagger.Module

@Module
abstract class ReLoginModule {

    @Binds
    abstract fun bindReLogin(reLoginImpl: ReLogin): IReLogin
}
