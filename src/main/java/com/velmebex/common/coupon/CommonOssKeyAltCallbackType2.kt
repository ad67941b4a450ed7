/*
 * Fallback TypeToken for ResponseData<*>, built only when the first throws.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CommonOssKeyAltCallbackType2 : TypeToken<ResponseData<*>>()
