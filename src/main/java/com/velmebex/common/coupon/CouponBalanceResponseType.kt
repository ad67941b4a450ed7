/*
 * TypeToken subclass capturing ResponseData<*> as its generic type for Gson.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CouponBalanceResponseType : TypeToken<ResponseData<*>>()
