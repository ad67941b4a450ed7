/*
 * Captures ResponseData<*> as a Gson type through a named TypeToken subclass.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenB1 : TypeToken<ResponseData<*>>()
