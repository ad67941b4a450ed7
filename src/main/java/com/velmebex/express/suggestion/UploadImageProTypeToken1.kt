/*
 * Captures the generic type ResponseData<out Any> so Gson can deserialize into it.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class UploadImageProTypeToken1 : TypeToken<ResponseData<out Any>>()
