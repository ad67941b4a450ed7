package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Primary error-body Type for GetListCallbackAlt: ResponseData<out Any>.
 */
class GetListCallbackAltToken1 : TypeToken<ResponseData<out Any>>()
