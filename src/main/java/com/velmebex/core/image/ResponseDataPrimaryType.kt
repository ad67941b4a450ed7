/*
 * Gson type token for ResponseData, tried first when parsing error bodies.
 */
package com.velmebex.core.image

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataPrimaryType : TypeToken<ResponseData<out Any>>()
