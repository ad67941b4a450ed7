/*
 * Gson type token subclass capturing Any, the plain object type.
 */
package com.velmebex.core.image

import com.google.gson.reflect.TypeToken

class ObjectTypeToken : TypeToken<Any>()
