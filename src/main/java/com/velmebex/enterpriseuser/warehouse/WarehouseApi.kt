package com.velmebex.enterpriseuser.warehouse

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.warehouse.data.WarehouseData
import com.velmebex.enterpriseuser.warehouse.data.WarehouseDeleteBody
import com.velmebex.enterpriseuser.warehouse.data.WarehouseSubmitBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * API
 */
interface WarehouseApi {
    //添加仓库
    @POST("oms/customer/warehouse/app/add")
    fun addWarehouse(@Body needSendData: WarehouseSubmitBody): Call<ResponseData<Any>>

    //    编辑仓库
    @POST("oms/customer/warehouse/app/edit")
    fun editWarehouse(@Body needSendData: WarehouseSubmitBody): Call<ResponseData<Any>>

    //查询仓库地址列表
    @GET("oms/customer/warehouse/app/v1")
    fun queryWarehouses(@Query("keyWord") str: String, @Query("currentPage") p: Int): Call<ResponseData<WarehouseData>>

    //删除仓库
    @POST("oms/customer/api/warehouse/delete")
    fun deleteWarehouse(@Body needSendData: WarehouseDeleteBody): Call<ResponseData<Any>>
}
