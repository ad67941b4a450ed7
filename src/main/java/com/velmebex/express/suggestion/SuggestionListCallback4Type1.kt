/*
 * Gson type token for ResponseData<*>, SuggestionListCallback4's first-choice error-decoding type.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SuggestionListCallback4Type1 : TypeToken<ResponseData<*>>()
