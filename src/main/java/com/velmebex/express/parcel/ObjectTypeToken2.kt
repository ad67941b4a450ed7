/*
 * Gson type token for Any, so parsed JSON becomes maps, lists or primitives.
 */
package com.velmebex.express.parcel

import com.google.gson.reflect.TypeToken

class ObjectTypeToken2 : TypeToken<Any>()
