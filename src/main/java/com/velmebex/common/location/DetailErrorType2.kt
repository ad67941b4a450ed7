/*
 * DetailCallback's fallback Gson Type, tried after DetailErrorType1 throws.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DetailErrorType2 : TypeToken<ResponseData<*>>()
