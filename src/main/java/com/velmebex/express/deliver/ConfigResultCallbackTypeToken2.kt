/*
 * Named Gson token capturing ResponseData<*>, ConfigResultCallback's fallback error type.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ConfigResultCallbackTypeToken2 : TypeToken<ResponseData<*>>() {
}
