/*
 * TypeToken subclass capturing ResponseData<*> as the type for Gson.
 */
package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

class OssKeyResponseType : TypeToken<ResponseData<*>>()
