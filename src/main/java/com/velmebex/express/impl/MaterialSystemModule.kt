/*
 * Dagger module that makes MaterialActionImpl the implementation injected for MaterialActionApi.
 */
package com.velmebex.express.impl

import com.velmebex.express.api.MaterialActionApi

import dagger.Binds
import dagger.Module

@Module
abstract class MaterialSystemModule {

    @Binds
    abstract fun bindMaterialActionApi(materialAction: MaterialActionImpl): MaterialActionApi

}
