package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ResponseData<out Any> at runtime as a Gson type.
 */
class ResponseDataTypeToken : TypeToken<ResponseData<out Any>>()
