package express.material.api

import com.velmebex.core.net.ResponseData
import com.velmebex.express.service.CancelSunOrderBody
import com.velmebex.express.service.DetailOrderData
import com.velmebex.express.service.MaterialDatas
import com.velmebex.express.service.MaterialOrder
import com.velmebex.express.service.MaterialOrderBody
import com.velmebex.express.service.NewMaterialOrderList
import com.velmebex.express.service.PhoneAddBody
import com.velmebex.express.service.PhoneCodeBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * 物料购买
 */
interface MaterialApi {
    /**
     * 获取商品列表
     */
    @GET("oms/customer/app/material/list")
    fun getMaterialList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String)
            : Call<ResponseData<MaterialDatas>>

    /**
     * 获取电话列表
     */
    @POST("oms/customer/app/material/phone/list")
    fun getPhoneList()
            : Call<ResponseData<List<String>>>

    /**
     * 获取下单前检查下电话状态
     */
    @POST("oms/customer/app/material/{phone}/check")
    fun checkPhone(@Path("phone") phone: String)
            : Call<ResponseData<Any>>

    /**
     * 删除电话
     */
    @POST("oms/customer/app/material/phone/delete")
    fun deletePhone(@Body body: PhoneAddBody)
            : Call<ResponseData<Any>>

    /**
     * 新增下单时需要的电话
     */
    @POST("oms/customer/app/material/phone/add")
    fun addPhone(@Body body: PhoneAddBody)
            : Call<ResponseData<Any>>

    /**
     * 下单时需要验证码
     */
    @POST("oms/customer/app/material/send_verify_code")
    fun sendVerifyCode(@Body body: PhoneCodeBody)
            : Call<ResponseData<Any>>

    /**
     * 创建下单
     */
    @POST("oms/customer/app/material/order/v3")
    fun createOrder(@Body body: MaterialOrderBody)
            : Call<ResponseData<MaterialOrder>>

    /**
     * 获取下单列表
     */
    @GET("oms/customer/app/material/order/list/v3")
    fun getOrderList(@Query("keyWord") keyWord: String?, @Query("type") type: Int,
                     @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: String)
            : Call<ResponseData<NewMaterialOrderList>>

    /**
     * 获取订单详情
     */
    @GET("oms/customer/app/material/order/detail")
    fun getOrderDetail(@Query("mainOrderId") mainOrderId: String?)
            : Call<ResponseData<List<DetailOrderData>?>>

    /**
     * 确认收货
     */
    @POST("oms/customer/app/material/sign/confirm")
    fun confirmSign(@Body body: CancelSunOrderBody)
            : Call<ResponseData<Any?>>

    /**
     * 取消订单
     */
    @POST("oms/customer/app/material/order/cancel/v3")
    fun cancelOrder(@Body body: CancelSunOrderBody)
            : Call<ResponseData<Any?>>
}
