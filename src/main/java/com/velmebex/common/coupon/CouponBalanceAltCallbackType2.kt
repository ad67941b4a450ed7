/*
 * Fallback TypeToken for ResponseData<*>, built if the first throws.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CouponBalanceAltCallbackType2 : TypeToken<ResponseData<*>>()
