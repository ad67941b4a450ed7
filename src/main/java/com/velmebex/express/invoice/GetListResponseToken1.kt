/*
 * Reflective Type holder for ResponseData<*>, used with Gson fromJson.
 */
package com.velmebex.express.invoice

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class GetListResponseToken1 : TypeToken<ResponseData<*>>()
