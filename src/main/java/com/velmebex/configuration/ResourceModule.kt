/*
 * Dagger binds ResourceServiceImpl wherever a ResourceService is injected.
 */
package com.velmebex.configuration

import com.velmebex.configuration.api.ResourceService
import dagger.Binds
import dagger.Module

@Module
abstract class ResourceModule {
    @Binds
    abstract fun bindResource(resourceServiceImpl: ResourceServiceImpl): ResourceService
}
