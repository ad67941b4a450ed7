/*
 * TypeToken that captures ResponseData<*> for Gson error parsing.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CouponBalanceCallbackType1 : TypeToken<ResponseData<*>>()
