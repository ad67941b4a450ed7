package com.velmebex.express.parcel.query.api

import java.io.Serializable

/**
 * 查件历史数据
 *
 */
data class InquireHistoryData(var inquireTime: Long,
                              val pno: String): Serializable
