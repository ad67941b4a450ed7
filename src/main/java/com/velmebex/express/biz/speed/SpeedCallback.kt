package com.velmebex.express.biz.speed

import com.velmebex.core.netx.SingleResult

/**
 * The speed-service calls of SpeedViewModel: whether the service is offered, its promotion text
 * and the SLA of an area.
 */
interface SpeedCallback {
    suspend fun isEnable(bean: SpeedSLAInfoAreaBody): SingleResult<Any?>

    suspend fun promotionDoc(): SingleResult<ServicePromotionData>

    suspend fun slaInfoArea(bean: SpeedSLAInfoAreaBody): SingleResult<SpeedSLAInfoAreaData>
}
