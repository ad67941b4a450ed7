package com.velmebex.express.web.schema

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import web.WebMetadata

/**
 * The web pages' scheme interceptor as the singleton component hands it out (WebModule binds
 * VelmeBexUserSchemaInterceptor to it): the web layer hands it each velmebex:// link a page opens.
 */
interface SchemaIntercepter {
    fun interceptUrl(context: Context, path: Uri, webView: WebView, webMetaData: WebMetadata)
}
