/*
 * Fallback Gson type token for ResponseData, used when BodyResponseTypeA fails.
 */
package com.velmebex.express.operation

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class BodyResponseTypeB : TypeToken<ResponseData<out Any?>>()
