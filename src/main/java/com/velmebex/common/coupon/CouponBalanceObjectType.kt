/*
 * TypeToken subclass capturing Any as its type for Gson.
 */
package com.velmebex.common.coupon

import com.google.gson.reflect.TypeToken

class CouponBalanceObjectType : TypeToken<Any>()
