/*
 * TypeToken subclass capturing the generic type ResponseData<*> for Gson.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class CommonOssKeyResponseType : TypeToken<ResponseData<*>>()
