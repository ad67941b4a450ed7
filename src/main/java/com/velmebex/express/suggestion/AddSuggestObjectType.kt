package com.velmebex.express.suggestion

import com.google.gson.reflect.TypeToken

/**
 * Runtime Type for Any: Gson yields maps, lists, strings, doubles or booleans.
 */
class AddSuggestObjectType : TypeToken<Any>()
