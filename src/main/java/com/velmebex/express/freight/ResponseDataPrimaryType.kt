/*
 * Gson type token for ResponseData<*>, which ResponseCallback tries first when parsing error
 * bodies.
 */
package com.velmebex.express.freight

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

internal class ResponseDataPrimaryType : TypeToken<ResponseData<*>>()
