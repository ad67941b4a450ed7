package com.velmebex.common.coupon

import com.velmebex.core.net.ResponseData
import com.google.gson.reflect.TypeToken

// 用于 Gson 解析错误响应的类型
internal class OpenScreenPageFallbackTypeB : TypeToken<ResponseData<*>>()
