/*
 * Gson type token for ResponseData of any payload, kept generic.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CalculateInsureToken4a : TypeToken<ResponseData<out Any>>()
