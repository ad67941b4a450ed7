/*
 * Gson type token for ResponseData of any payload, ResponseCallback's first choice.
 */
package com.velmebex.core.netx.extensions

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseTypeToken : TypeToken<ResponseData<*>>()
