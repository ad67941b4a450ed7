package com.velmebex.core.image

import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures Any as the type argument Gson reads at runtime.
 */
internal class ObjectTypeToken2 : TypeToken<Any>()
