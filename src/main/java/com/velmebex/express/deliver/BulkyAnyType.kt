/*
 * Gson type token for Any, letting Gson parse arbitrary JSON structures.
 */
package com.velmebex.express.deliver

import com.google.gson.reflect.TypeToken

class BulkyAnyType : TypeToken<Any>()
