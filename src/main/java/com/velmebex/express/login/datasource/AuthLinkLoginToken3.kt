/*
 * Gson type token for Any?; Kotlin nullability does not appear in the captured Type.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class AuthLinkLoginToken3 : TypeToken<Any?>()
