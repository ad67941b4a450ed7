/*
 * TypeToken capturing ResponseData<*>, tried first for CouponBalance error bodies.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CouponBalanceAltCallbackType1 : TypeToken<ResponseData<*>>()
