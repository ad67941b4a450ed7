/*
 * Gson TypeToken keeping the ResponseData<out Any> generic type at runtime.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class NewCalculateInsureTypeToken1_1 : TypeToken<ResponseData<out Any>>()
