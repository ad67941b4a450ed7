/*
 * Gson type token for Any?, which captures java.lang.Object at runtime.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class AuthLinkResultToken3 : TypeToken<Any?>()
