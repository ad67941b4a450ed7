/*
 * Gson type token capturing ResponseData with a star-projected argument.
 */
package com.velmebex.express.deliver

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ConfigFallbackType1 : TypeToken<ResponseData<*>>()
