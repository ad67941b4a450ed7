package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * TypeToken subclass keeping the nullable ResponseData<out Any> type at runtime.
 */
class SuggestResolveCallbackType1 : TypeToken<ResponseData<out Any>?>()
