package com.velmebex.express.biz.speed

import com.velmebex.core.netx.SingleResult
import javax.inject.Inject

/** The hand-made graph's name for SpeedRepositoryImpl. */
typealias SpeedCallbackAdapter = SpeedRepositoryImpl

/**
 * SpeedCallback over SpeedDataSource: each call is passed on as it is, the data typed as the
 * endpoint gives it.
 */
class SpeedRepositoryImpl @Inject constructor(private val dataSource: SpeedDataSource) : SpeedCallback {

    override suspend fun isEnable(bean: SpeedSLAInfoAreaBody): SingleResult<Any?> = dataSource.isEnable(bean)

    @Suppress("UNCHECKED_CAST")
    override suspend fun promotionDoc(): SingleResult<ServicePromotionData> =
        dataSource.promotionDoc() as SingleResult<ServicePromotionData>

    @Suppress("UNCHECKED_CAST")
    override suspend fun slaInfoArea(bean: SpeedSLAInfoAreaBody): SingleResult<SpeedSLAInfoAreaData> =
        dataSource.slaInfoArea(bean) as SingleResult<SpeedSLAInfoAreaData>
}
