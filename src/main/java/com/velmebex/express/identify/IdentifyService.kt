/*
 * Declares the Retrofit endpoints for identity approval: rejection details, reading and updating
 * approval info, a photo upload request by file name, and submitting an approval. Each method
 * returns an unexecuted Call whose body is wrapped in ResponseData.
 */
package com.velmebex.express.identify

import com.velmebex.core.net.ResponseData
import com.velmebex.identity.data.ApproveBody
import com.velmebex.identity.data.ApproveInfo
import com.velmebex.identity.data.RejectBody
import com.velmebex.identity.data.UpdateApproveBody
import com.velmebex.identity.data.UploadBody
import handler.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IdentifyService {

    @GET("oms/customer/api/approve/find_reject_info")
    fun findReject(): Call<ResponseData<RejectBody>>

    //查询认证信息
    @GET("/api/user/v1/profile/searchApproveInfo")
    fun searchApprove(): Call<ResponseData<ApproveInfo>>

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop the base URL's
     * path. Paths without one are appended to the base URL.
     */
    @POST("/api/user/v1/profile/updateApproveInfo")
    fun updateApprove(@Body body: UpdateApproveBody): Call<ResponseData<Any>>

    /**
     * If fileName is null, Retrofit leaves the fileName query parameter out of the request.
     */
    @GET("oms/customer/api/approve/upload_photos")
    fun upLoadPhoto(@Query("fileName") fileName: String?): Call<ResponseData<UploadBody>>

    @POST("oms/customer/api/approve")
    fun approve(@Body approveBody: ApproveBody): Call<ResponseData<Any>>
}
