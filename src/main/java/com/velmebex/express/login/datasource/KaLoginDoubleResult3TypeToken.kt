/*
 * Gson TypeToken for Any, so parsing yields maps, lists and primitives.
 */
package com.velmebex.express.login.datasource

import com.google.gson.reflect.TypeToken

class KaLoginDoubleResult3TypeToken : TypeToken<Any>()
