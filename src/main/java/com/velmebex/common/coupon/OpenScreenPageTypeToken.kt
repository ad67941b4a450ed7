package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

// 携带 ResponseData<*> 的类型信息
internal class OpenScreenPageTypeToken : TypeToken<ResponseData<*>>()
