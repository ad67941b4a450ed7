/*
 * Wraps the place-order data source for injection. Every suspend function forwards its arguments
 * unchanged to the same-named function of PlaceOrderDataSource and returns that SingleResult as
 * is, with no caching, retry or mapping. Callers therefore see exactly the success or failure the
 * data source produces.
 */
package com.velmebex.express.placeorder

import com.velmebex.core.netx.SingleResult
import com.velmebex.enterpriseuser.record.OrderDetailData
import com.velmebex.enterpriseuser.record.WareHouseBean
import com.velmebex.enterpriseuser.task.CourierData
import com.velmebex.express.rate.data.OrderSuccessData
import javax.inject.Inject

/**
 * The injected data source is the only dependency, and nothing here keeps state between calls.
 */
class PlaceOrderRepository @Inject constructor(
    private val dataSource: PlaceOrderDataSource
) {

    suspend fun relation(): SingleResult<List<Relation>> = dataSource.relation()
    suspend fun rateBatch(body: RateBatchBody): SingleResult<Rates> = dataSource.rateBatch(body)
    suspend fun cSubmitOrder(body: CSubmitBody): SingleResult<OrderSuccessData> = dataSource.cSubmitOrder(body)
    suspend fun bSubmitOrder(body: BSubmitBody): SingleResult<CourierData> = dataSource.bSubmitOrder(body)
    suspend fun getOrderDetail(orderId: String): SingleResult<OrderDetailData> = dataSource.getOrderDetail(orderId)
    /**
     * The B and C alter variants differ only in body type. Both return SingleResult<Any>, so
     * callers get no typed payload back.
     */
    suspend fun bAlterParcelInfo(orderId: String, body: BAlterSubmitBody): SingleResult<Any> = dataSource.bAlterParcelInfo(orderId,body)
    suspend fun cAlterParcelInfo(orderId: String, body: CAlterSubmitBody): SingleResult<Any> = dataSource.cAlterParcelInfo(orderId,body)
    suspend fun selectWareHouse(pno: String): SingleResult<WareHouseBean> = dataSource.selectWareHouse(pno)
    suspend fun labelExpressCategory(body: LabelRateBatchBody): SingleResult<Rates> = dataSource.labelExpressCategory(body)
    suspend fun find(body: HappyReturnBody): SingleResult<List<HappyReturnItems>> = dataSource.find(body)
    suspend fun opdInsure(body: OpdInsureBody): SingleResult<OpdInsureData> = dataSource.opdInsure(body)


}
