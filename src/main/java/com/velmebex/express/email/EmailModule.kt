/*
 * Tells Dagger to supply EmailApiImpl wherever an IEmailApi is injected.
 */
package com.velmebex.express.email

import com.velmebex.express.email.api.IEmailApi
import com.velmebex.express.email.api.impl.EmailApiImpl
import dagger.Binds
import dagger.Module

@Module
abstract class EmailModule {

    @Binds
    abstract fun bindEmailModule(emailApiImpl: EmailApiImpl): IEmailApi

}
