/*
 * Fallback ResponseData<*> token, used when constructing SuggestionListCallback4Type1 throws.
 */
package com.velmebex.express.suggestion

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class SuggestionListCallback4Type2 : TypeToken<ResponseData<*>>()
