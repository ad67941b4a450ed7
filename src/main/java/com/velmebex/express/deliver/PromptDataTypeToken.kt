/*
 * Named Gson type token capturing ResponseData<*> through its generic supertype.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class PromptDataTypeToken : TypeToken<ResponseData<*>>() {
}
