package com.velmebex.express.deliver

/**
 * 预约揽件时间 选择
 * @param timeDesc 日期描述
 */
data class DeliverTimeData(val index: Int, val timeDesc: String)
