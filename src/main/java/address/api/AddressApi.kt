/*
 * Retrofit service interface for the address book. It pages through saved addresses filtered by
 * tag type and keyword, deletes, adds and edits entries, and calls two address helpers: one splits
 * free text into parts, the other recommends addresses. Each method returns an unstarted Retrofit
 * Call whose body is wrapped in ResponseData, so callers choose when to execute or enqueue it. Add
 * and edit take the same AddressRequestBody type and differ only by path.
 */
package address.api

import com.velmebex.core.net.ResponseData
import com.velmebex.express.addrbooks.data.AddResolutionQuestBody
import com.velmebex.express.addrbooks.data.AddressPageData
import com.velmebex.express.addrbooks.data.AddressRecommend
import com.velmebex.express.addrbooks.data.AddressRecommendBody
import com.velmebex.express.addrbooks.data.AddressRequestBody
import com.velmebex.express.addrbooks.data.AddressResolution
import com.velmebex.express.addrbooks.data.DeleteAddressDataBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL of whichever
 * Retrofit instance creates this interface.
 */
interface AddressApi {

    /**
     * 分页查询地址簿列表
     *
     * @param currentPage 查询页
     * @param typeCode 标签类型
     * @param keyword 搜索关键词
     */
    @GET("oms/customer/address_book/app/v1")
    fun fetchAddressPage(@Query("currentPage") currentPage: Int,
                         @Query("typeCode") typeCode: Int,
                         @Query("keyWord") keyword: String): Call<ResponseData<AddressPageData>>

    /**
     * 删除地址簿数据
     */
    @POST("oms/customer/addr_book/info/delete")
    fun deleteAddress(@Body body: DeleteAddressDataBody): Call<ResponseData<Any>>

    /**
     * 添加地址簿信息
     * @param addressData 地址信息
     */
    @POST("oms/customer/address_book/add")
    fun addAddress(@Body addressData: AddressRequestBody): Call<ResponseData<Any>>

    /**
     * 编辑地址簿信息
     * @param addressData 地址信息
     */
    @POST("oms/customer/address_book/edit")
    fun editAddress(@Body addressData: AddressRequestBody): Call<ResponseData<Any>>


    /**
     * 识别地址接口
     * @param body 地址信息
     */
    @POST("oms/customer/address/address_ai_divide")
    fun resolveAddress(@Body body: AddResolutionQuestBody): Call<ResponseData<AddressResolution>>

    /**
     * 地址推荐
     *
     * @param addressRecommendBody 地址信息
     */
    @POST("oms/customer/address/recommend/address_recommend_v2")
    fun recommendAddress(@Body addressRecommendBody: AddressRecommendBody): Call<ResponseData<AddressRecommend>>

}
