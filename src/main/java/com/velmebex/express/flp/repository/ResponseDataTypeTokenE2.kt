/*
 * Subclasses TypeToken so Gson can parse bodies as ResponseData<*>.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataTypeTokenE2 : TypeToken<ResponseData<*>>()
