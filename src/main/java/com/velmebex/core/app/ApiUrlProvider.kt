package com.velmebex.core.app

/**
 * The app config's host for a kind of URL, for callers that reach fetchCallUrl through an object.
 */
object ApiUrlProvider {
    fun fetchCallUrl(nativeServer: Boolean = true, urlType: String = "common"): String {
        return com.velmebex.core.app.fetchCallUrl(nativeServer, urlType)
    }
}
