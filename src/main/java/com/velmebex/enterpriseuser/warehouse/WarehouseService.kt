package com.velmebex.enterpriseuser.warehouse

import com.velmebex.core.net.ResponseData
import com.velmebex.enterpriseuser.warehouse.data.WarehouseData
import com.velmebex.enterpriseuser.warehouse.data.WarehouseSubmitBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 仓库地址相关Service
 */
interface WarehouseService {

    /**
     * 获取仓库地址列表，根据关键字进行搜索
     *
     * @param keyword 分页获取对应keyword的查询结果
     * @param currentPage 分页获取对应currentPage的查询结果
     */
    @GET("warehouse/v2")
    fun getWarehouseList(@Query("keyWord") keyword: String, @Query("currentPage") currentPage: Int): Call<ResponseData<WarehouseData>>

    /**
     * 增加一条发货人地址信息，根据传递的参数生成仓库发货人地址信息
     *
     * @param body 地址信息相关参数
     */
    @POST("warehouse")
    fun addWarehouseAddress(@Body body: WarehouseSubmitBody): Call<ResponseData<Any>>

    /**
     * 修改发货人地址信息
     *
     * @param id 发货人地址的id
     *
     * @param body 地址信息相关参数
     */
    @PATCH("warehouse/{id}")
    fun updateWarehouseAddress(@Path("id") id: String, @Body body: WarehouseSubmitBody): Call<ResponseData<Any>>

    /**
     * 根据传递的id，去删除对应的仓库地址信息
     *
     * @param id 发货人地址的id
     */
    @DELETE("warehouse/{id}")
    fun deleteWarehouseAddress(@Path("id") id: String): Call<ResponseData<Any>>

}
