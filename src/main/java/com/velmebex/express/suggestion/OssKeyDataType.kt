package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Runtime Type for ResponseData<*>; Gson fills data with maps, lists or primitives.
 */
class OssKeyDataType : TypeToken<ResponseData<*>>()
