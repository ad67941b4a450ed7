/*
 * Second ResponseData<*> TypeToken, used if building the first throws.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CouponBalanceCallbackType2 : TypeToken<ResponseData<*>>()
