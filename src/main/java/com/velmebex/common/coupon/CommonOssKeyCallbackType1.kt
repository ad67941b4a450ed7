/*
 * TypeToken capturing ResponseData<*>, tried first when decoding error bodies.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CommonOssKeyCallbackType1 : TypeToken<ResponseData<*>>()
