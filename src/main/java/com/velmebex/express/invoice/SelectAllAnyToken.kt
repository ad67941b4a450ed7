/*
 * Gson type token capturing the Any type at runtime.
 */
package com.velmebex.express.invoice

import com.google.gson.reflect.TypeToken

class SelectAllAnyToken : TypeToken<Any>()
