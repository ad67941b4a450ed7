/*
 * Captures ResponseData<*> as a reflected type for Gson deserialization.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ErrorTypeTokenFallbackH : TypeToken<ResponseData<*>>()
