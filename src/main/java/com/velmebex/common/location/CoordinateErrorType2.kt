/*
 * ResponseData<*> type token CoordinateCallback falls back to when the first throws.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CoordinateErrorType2 : TypeToken<ResponseData<*>>()
