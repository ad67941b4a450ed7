/*
 * Primary Gson token for ResponseData<*> used by PromptResultCallback1.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class PromptResultCallback1TypeToken1 : TypeToken<ResponseData<*>>() {
}
