/*
 * Gives Gson the ResponseData<*> type through a named TypeToken subclass.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenC2 : TypeToken<ResponseData<*>>()
