/*
 * Gson type token that captures the plain Any (Object) type.
 */
package com.velmebex.express.freight

import com.google.gson.reflect.TypeToken

internal class ObjectType : TypeToken<Any>()
