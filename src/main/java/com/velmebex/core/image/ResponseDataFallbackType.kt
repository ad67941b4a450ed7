/*
 * Gson type token for ResponseData, the second choice when parsing error bodies.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataFallbackType : TypeToken<ResponseData<out Any>>()
