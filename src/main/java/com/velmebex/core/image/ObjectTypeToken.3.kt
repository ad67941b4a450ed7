package com.velmebex.core.image

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps Any at runtime as a Gson type.
 */
class ObjectTypeToken : TypeToken<Any>()
