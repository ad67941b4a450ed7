/*
 * DetailCallback's first choice of Gson Type for decoding error bodies.
 */
package com.velmebex.common.location

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class DetailErrorType1 : TypeToken<ResponseData<*>>()
