/*
 * TypeToken subclass whose captured type is Any, for Gson decoding.
 */
package com.velmebex.common.coupon

import com.google.gson.reflect.TypeToken

class CommonOssKeyObjectType : TypeToken<Any>()
