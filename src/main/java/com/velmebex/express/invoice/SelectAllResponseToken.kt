package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

/**
 * Supplies Gson the runtime Type of a star-projected ResponseData.
 */
class SelectAllResponseToken : TypeToken<ResponseData<*>>()
