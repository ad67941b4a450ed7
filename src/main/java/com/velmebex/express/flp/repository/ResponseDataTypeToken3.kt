/*
 * Carries the ResponseData<out Any?> type to Gson through its generic superclass.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeToken3 : TypeToken<ResponseData<out Any?>>()
