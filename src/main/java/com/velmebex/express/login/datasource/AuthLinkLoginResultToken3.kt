/*
 * Gson type token for a plain Any, capturing java.lang.Object.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class AuthLinkLoginResultToken3 : TypeToken<Any>()
