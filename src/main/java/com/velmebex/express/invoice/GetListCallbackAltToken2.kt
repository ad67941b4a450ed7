package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Secondary ResponseData<out Any> Type that GetListCallbackAlt falls back to.
 */
class GetListCallbackAltToken2 : TypeToken<ResponseData<out Any>>()
