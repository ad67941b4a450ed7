/*
 * Retrofit endpoints for staff evaluations: label lookup, loading a saved evaluation, normal and
 * abnormal submission, and the image upload call. Each returns a Call of ResponseData, which the
 * fragments await through awaitFlashResponse.
 */
package com.velmebex.common.evaluate

import com.velmebex.common.evaluate.data.DeliveryEvaluateBody
import com.velmebex.common.evaluate.data.EvaluateInfoData
import com.velmebex.common.evaluate.data.EvaluateLabelData
import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.net.ResponseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface EvaluateService {

  @GET("pms/customer/app/evaluation")
  fun getEvaluateLabel(@Query("type") type: String): Call<ResponseData<EvaluateLabelData>>

  /**
   * deliveryType defaults to 2, the value the delivery fragments pass; the pickup fragments pass 1
   * explicitly.
   */
  @GET("pms/customer/app/staff_star_level/search")
  fun getPnoEvaluate(
      @Query("pno") pno: String,
      @Query("deliveryType") deliveryType: Int = 2
  ): Call<ResponseData<EvaluateInfoData>>

  /**
   * 核实评价员工-派件/揽件
   * 正常
   */
  @POST("pms/customer/app/staff_star_level/evaluation")
  fun deliveryEvaluate(@Body body: DeliveryEvaluateBody): Call<ResponseData<Any>>

  /**
   * Takes the same body as deliveryEvaluate but uses a separate path, chosen when isAbnormal is
   * set.
   */
  @POST("pms/customer/app/staff_star_level/abnormal/evaluation")
  fun deliveryEvaluateAbnormal(@Body body: DeliveryEvaluateBody): Call<ResponseData<Any>>

  /**
   * 图片预调
   */
  @GET("pms/customer/app/staff_star_level/upload")
  fun evaluateImagePre(
      @Query("fileName") fileName: String
  ): Call<ResponseData<ImagePreItem>>
}
