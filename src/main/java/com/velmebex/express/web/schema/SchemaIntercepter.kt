package com.velmebex.express.web.schema

/**
 * The web pages' scheme interceptor as the singleton component hands it out (WebModule binds
 * VelmeBexUserSchemaInterceptor to it); its users call the interceptor's own members.
 */
interface SchemaIntercepter
