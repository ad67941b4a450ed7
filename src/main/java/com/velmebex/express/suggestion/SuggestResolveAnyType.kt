/*
 * Gson TypeToken subclass that records the nullable Any type.
 */
package com.velmebex.express.suggestion

import com.google.gson.reflect.TypeToken

class SuggestResolveAnyType : TypeToken<Any?>()
