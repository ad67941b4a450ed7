/*
 * Two TypeToken subclasses, each recording ResponseData<out Any?> in its superclass for Gson.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeToken4 : TypeToken<ResponseData<out Any?>>()

class ResponseDataFallbackTypeToken : TypeToken<ResponseData<out Any?>>()
