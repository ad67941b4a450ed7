/*
 * Gson type token for ResponseData with any payload, read by BodyResponseCallback.
 */
package com.velmebex.express.operation

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class BodyResponseTypeA : TypeToken<ResponseData<out Any?>>()
