/*
 * Gson type token for ResponseData of any payload, ResponseCallback's second choice.
 */
package com.velmebex.core.netx.extensions

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class FallbackResponseTypeToken : TypeToken<ResponseData<*>>()
