package com.velmebex.express.deliver

import androidx.annotation.Keep

/**
 * 基础配送方式数据
 */
@Keep
data class BaseCusDeliveryMethod(val delivery_method: CusDeliveryMethod, val air_transport: Boolean)
