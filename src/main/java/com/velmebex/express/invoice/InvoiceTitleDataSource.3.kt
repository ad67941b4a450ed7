package com.velmebex.express.invoice

import com.velmebex.core.netx.SingleResult
import com.velmebex.core.netx.extensions.singleResult
import com.velmebex.express.invoice.data.model.InvoiceRiseDetailBody
import retrofit2.Retrofit

class InvoiceTitleDataSource {

    /**
     * Read once when the data source is built, so a later reassignment of
     * RetrofitCreator.getWayRetrofit does not reach this instance.
     */
    private val getWayRetrofit: Retrofit = RetrofitCreator.getWayRetrofit

    /**
     * 获取发票抬头
     */
    suspend fun getInvoiceRise(): SingleResult<InvoiceRiseResult> {
        // Retrofit.create builds a new service proxy on every call; each method here does the
        // same.
        return getWayRetrofit.create(InvoiceTitleService::class.java).getInvoiceRiseList().singleResult(true)
    }

    /**
     * 创建发票抬头
     */
    suspend fun createInvoiceRise(body: InvoiceRiseDetailBody): SingleResult<Any> {
        return getWayRetrofit.create(InvoiceTitleService::class.java).createInvoiceRise(body).singleResult(true)
    }

    /**
     * 编辑发票抬头
     */
    suspend fun modifyInvoiceRise(body: InvoiceRiseDetailBody): SingleResult<Any> {
        return getWayRetrofit.create(InvoiceTitleService::class.java).modifyInvoiceRise(body).singleResult(true)
    }

    /**
     * 删除发票抬头
     */
    suspend fun deleteInvoiceRise(riseNo: String): SingleResult<Any> {
        // The body carries only the riseNo key, the same shape used for setting the default.
        val reqBody = HashMap<String, String>()
        reqBody["riseNo"] = riseNo
        return getWayRetrofit.create(InvoiceTitleService::class.java).deleteInvoiceRise(reqBody).singleResult(true)
    }

    /**
     * 设置默认抬头
     */
    suspend fun setDefaultInvoiceRise(riseNo: String): SingleResult<Any> {
        val reqBody = HashMap<String, String>()
        reqBody["riseNo"] = riseNo
        return getWayRetrofit.create(InvoiceTitleService::class.java).setDefaultInvoiceRise(reqBody).singleResult(true)
    }

}
