package com.velmebex.common.coupon

import com.google.gson.reflect.TypeToken

// 携带 Any 的类型信息
internal class OpenScreenPageObjectTypeToken : TypeToken<Any>()
