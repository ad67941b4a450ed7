package com.velmebex.express.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.service.MaterialDatas
import com.velmebex.express.service.MaterialOrder
import com.velmebex.express.service.MaterialOrderBody
import com.velmebex.express.service.MaterialOrderList
import javax.inject.Inject

/**
 * Pure delegation to MaterialOrderDatasource; each call returns that source's SingleResult
 * unchanged.
 */
class MaterialOrderRepository @Inject constructor(private val dataSource: MaterialOrderDatasource) {

    suspend fun materialList(): SingleResult<MaterialDatas> = dataSource.materialList()

    suspend fun order(body: MaterialOrderBody): SingleResult<MaterialOrder> = dataSource.order(body)

    /**
     * pageNum is passed through unchecked, so its numbering must match what the datasource
     * expects.
     */
    suspend fun orderList(pageNum: Int): SingleResult<MaterialOrderList> = dataSource.orderList(pageNum)

    suspend fun orderCancel(orderId: String): SingleResult<Any> = dataSource.orderCancel(orderId)
}
