package com.velmebex.problem.shipment.impl

import com.velmebex.core.net.BaseResponse
import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.problem.shipment.ProblematicService
import com.velmebex.problem.shipment.api.IProblemShipmentRepository
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ProblematicData
import com.velmebex.problem.shipment.api.data.UntreatHearBeat
import retrofit2.Retrofit

/**
 * Problem shipments on the user host; the unhandled-count heartbeat goes through the gateway when
 * one is given.
 */
class ProblemShipmentRepository @JvmOverloads constructor(
    private val userRetrofit: Retrofit,
    private val gatewayRetrofit: Retrofit = userRetrofit
) : IProblemShipmentRepository {

    override suspend fun getUntreatNum(): SingleResult<UntreatHearBeat> =
        gatewayRetrofit.create(ProblematicService::class.java).getUntreatNum().singleResult(notifyFail = false, postFallback = false)

    override suspend fun getProblematicList(currentPage: Int, type: String): SingleResult<ProblematicData> =
        userRetrofit.create(ProblematicService::class.java).getProblematicList(currentPage, type).singleResult()

    override suspend fun changeProblematicStatus(body: ChangeProblematicBody): SingleResult<BaseResponse> =
        userRetrofit.create(ProblematicService::class.java).changeProblematicStatus(body).singleResult()

    override suspend fun changeParcelInfo(body: ChangeInfoBody): SingleResult<BaseResponse> =
        userRetrofit.create(ProblematicService::class.java).changeParcelInfo(body).singleResult()
}
