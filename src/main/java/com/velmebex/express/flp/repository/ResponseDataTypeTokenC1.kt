/*
 * Subclasses TypeToken to hand Gson the ResponseData<*> type for parsing.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenC1 : TypeToken<ResponseData<*>>()
