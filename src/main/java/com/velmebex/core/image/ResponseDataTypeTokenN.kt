/*
 * Captures ResponseData with a wildcard argument as a Type for Gson.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenN : TypeToken<ResponseData<*>>()
