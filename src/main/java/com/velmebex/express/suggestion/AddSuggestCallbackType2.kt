package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Second token for the same type, built when the first one throws.
 */
class AddSuggestCallbackType2 : TypeToken<ResponseData<*>>()
