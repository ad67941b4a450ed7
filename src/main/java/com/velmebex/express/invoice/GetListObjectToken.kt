package com.velmebex.express.invoice

import com.google.gson.reflect.TypeToken

/**
 * Captures Any, seen by Gson as Object, as a reflective Type.
 */
class GetListObjectToken : TypeToken<Any>()
