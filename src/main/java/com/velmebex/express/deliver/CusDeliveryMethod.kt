package com.velmebex.express.deliver

import androidx.annotation.Keep

/**
 * 基础配送方式数据
 */
@Keep
data class CusDeliveryMethod(val note: String, val delivery_methods: List<DeliveryMethod>)
