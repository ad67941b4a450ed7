package com.velmebex.core.image

import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures the type argument, so its type resolves to Object.
 */
class ObjectTypeToken: TypeToken<Any>()
