/*
 * Captures ResponseData<out Any> as a reified type for Gson deserialization.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ImagePreTypeC : TypeToken<ResponseData<out Any>>()
