/*
 * Gson type token for an untyped value of any shape.
 */
package com.velmebex.express.placeorder

import com.google.gson.reflect.TypeToken

class CalculateInsureToken3 : TypeToken<Any>()
