/*
 * Gson type token for ResponseData of any payload, RetryResponseCallback's second choice.
 */
package com.velmebex.core.netx.extensions

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class RetryFallbackResponseTypeToken : TypeToken<ResponseData<*>>()
