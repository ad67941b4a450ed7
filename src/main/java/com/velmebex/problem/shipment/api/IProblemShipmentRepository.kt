/*
 * Declares the suspending calls for problem shipments: the total count still waiting to be
 * handled, one page of shipments filtered by a type string, and two updates that are sent as
 * request bodies. Each call returns its payload wrapped in a SingleResult.
 */
package com.velmebex.problem.shipment.api

import com.velmebex.core.net.BaseResponse
import com.velmebex.core.netx.SingleResult
import com.velmebex.problem.shipment.api.data.ChangeInfoBody
import com.velmebex.problem.shipment.api.data.ChangeProblematicBody
import com.velmebex.problem.shipment.api.data.ProblematicData
import com.velmebex.problem.shipment.api.data.UntreatHearBeat

interface IProblemShipmentRepository {

    /**
     * 总待处理数
     */
    suspend fun getUntreatNum(): SingleResult<UntreatHearBeat>

    suspend fun getProblematicList(
        currentPage: Int, type: String
    ): SingleResult<ProblematicData>

    /**
     * 修改问题件处理状态
     */
    suspend fun changeProblematicStatus(body: ChangeProblematicBody): SingleResult<BaseResponse>

    /**
     * 修改问题
     */
    suspend fun changeParcelInfo(body: ChangeInfoBody): SingleResult<BaseResponse>
}
