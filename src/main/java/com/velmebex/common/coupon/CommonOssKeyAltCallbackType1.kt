/*
 * Gson TypeToken that captures ResponseData<*> for parsing error bodies.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CommonOssKeyAltCallbackType1 : TypeToken<ResponseData<*>>()
