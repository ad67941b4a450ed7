/*
 * Hands material listing, ordering, order listing and cancellation, sign confirmation and phone
 * management to MaterialOrderDatasource without adding logic of its own. Each method suspends on
 * the matching data-source call and returns its SingleResult, some after a cast to a narrower
 * generic type.
 */
package com.velmebex.express.repository

import com.velmebex.core.netx.SingleResult
import com.velmebex.express.service.MaterialDatas
import com.velmebex.express.service.MaterialOrder
import com.velmebex.express.service.MaterialOrderBody
import com.velmebex.express.service.NewMaterialOrderList
import com.velmebex.express.service.CancelSunOrderBody
import com.velmebex.express.service.DetailOrderData
import com.velmebex.express.service.PhoneAddBody
import com.velmebex.express.service.PhoneCodeBody
import javax.inject.Inject

class MaterialOrderRepository @Inject constructor(private val dataSource: MaterialOrderDatasource) {

    suspend fun detail(mainOrderId: String?): SingleResult<List<DetailOrderData>?> = dataSource.detail(mainOrderId)

    /**
     * Generic casts like this are unchecked at runtime, so a mismatched payload surfaces as
     * ClassCastException only where the result's data is used, and with no suppression annotation
     * the compiler also warns here.
     */
    suspend fun materialList(): SingleResult<MaterialDatas> = dataSource.materialList() as SingleResult<MaterialDatas>

    suspend fun order(body: MaterialOrderBody): SingleResult<MaterialOrder> = dataSource.order(body) as SingleResult<MaterialOrder>

    /**
     * keyWord, type and pageNum pass through unchanged, including a null keyWord.
     */
    suspend fun orderListV3(keyWord: String?, type: Int, pageNum: Int): SingleResult<NewMaterialOrderList> =
        dataSource.orderListV3(keyWord, type, pageNum) as SingleResult<NewMaterialOrderList>

    suspend fun orderCancel(body: CancelSunOrderBody): SingleResult<Any> = dataSource.orderCancel(body) as SingleResult<Any>

    suspend fun signConfirm(body: CancelSunOrderBody): SingleResult<Any> = dataSource.signConfirm(body)

    suspend fun phoneList(): SingleResult<List<String>> = dataSource.phoneList() as SingleResult<List<String>>

    suspend fun phoneCheck(phone: String): SingleResult<Any> = dataSource.phoneCheck(phone)

    suspend fun phoneCode(body: PhoneCodeBody): SingleResult<Any> = dataSource.phoneCode(body)

    suspend fun phoneAdd(body: PhoneAddBody): SingleResult<Any> = dataSource.phoneAdd(body) as SingleResult<Any>

    suspend fun phoneDelete(body: PhoneAddBody): SingleResult<Any> = dataSource.phoneDelete(body)
}
