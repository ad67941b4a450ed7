/*
 * Second TypeToken for ResponseData<*>, used if the first throws.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CommonOssKeyCallbackType2 : TypeToken<ResponseData<*>>()
