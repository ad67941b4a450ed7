/*
 * TypeToken subclass whose captured generic type is Any, for Gson.
 */
package com.velmebex.common.coupon

import com.google.gson.reflect.TypeToken

class OssKeyObjectType : TypeToken<Any>()
