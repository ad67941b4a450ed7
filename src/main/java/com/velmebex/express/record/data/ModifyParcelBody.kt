package com.velmebex.express.record.data

import handler.ClientInfo

/**
 *  @description 修改日单运单
 */
data class ModifyParcelBody (
        val pno: String,
        val dst_name: String,
        val dst_phone: String,
        val dst_detail_address: String,
): ClientInfo()
