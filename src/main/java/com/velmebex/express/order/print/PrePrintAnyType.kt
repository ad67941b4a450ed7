/*
 * Captures the generic type Any? as a Gson TypeToken for deserialization.
 */
package com.velmebex.express.order.print

import com.google.gson.reflect.TypeToken

class PrePrintAnyType : TypeToken<Any?>()
