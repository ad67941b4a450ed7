/*
 * Declares a TypeToken of Any? so its captured type can reach Gson.
 */
package com.velmebex.express.flp.repository

import com.google.gson.reflect.TypeToken

class ObjectTypeToken3 : TypeToken<Any?>()
