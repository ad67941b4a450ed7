/*
 * A one-method contract; SessionModule supplies SessionTimeoutHandler as its implementation.
 */
package com.velmebex.express.session.api

interface ISessionApi {
    fun clearData()
}
