/*
 * Gson TypeToken for Any, producing generic maps, lists, strings and numbers.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class KaReLoginSingleResult3TypeToken : TypeToken<Any>()
