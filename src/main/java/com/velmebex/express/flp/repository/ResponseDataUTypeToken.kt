/*
 * Primary Gson token for ResponseData<out Any> in ResponseDataCallbackU error parsing.
 */
package com.velmebex.express.flp.repository

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class ResponseDataUTypeToken : TypeToken<ResponseData<out Any>>() {
}
