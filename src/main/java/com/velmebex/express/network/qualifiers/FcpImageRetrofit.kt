/*
 * Dagger qualifier, kept in class files, separating bindings of one type.
 */
package com.velmebex.express.network.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FcpImageRetrofit
