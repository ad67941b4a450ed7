/*
 * Dagger module that binds PersonApiImpl as the injected IPersonApi, so no provider method body is
 * needed.
 */
package com.velmebex.express.person

import com.velmebex.express.person.api.IPersonApi
import com.velmebex.express.person.api.impl.PersonApiImpl
import dagger.Binds
import dagger.Module

@Module
abstract class PersonModule {

    @Binds
    abstract fun bindPersonApi(impl: PersonApiImpl): IPersonApi
}
