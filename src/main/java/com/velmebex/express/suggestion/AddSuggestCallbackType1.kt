package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps ResponseData<*> available to Gson as a runtime Type.
 */
class AddSuggestCallbackType1 : TypeToken<ResponseData<*>>()
