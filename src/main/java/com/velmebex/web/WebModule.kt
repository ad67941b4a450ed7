/*
 * Dagger module that binds VelmeBexUserSchemaInterceptor as the SchemaIntercepter implementation,
 * plus an interface declaring a getter for that interceptor.
 */
package com.velmebex.web

import com.velmebex.express.web.schema.SchemaIntercepter
import com.velmebex.scheme.VelmeBexUserSchemaInterceptor

import dagger.Binds
import dagger.Module

@Module
abstract class WebModule {
    /**
     * Dagger supplies VelmeBexUserSchemaInterceptor wherever a SchemaIntercepter is injected.
     */
    @Binds
    abstract fun provideWebCookieInjector(schemaInterceptor: VelmeBexUserSchemaInterceptor): SchemaIntercepter
    interface WebCookieInterface{
        fun getSchemaIntercepter():SchemaIntercepter
    }
}
