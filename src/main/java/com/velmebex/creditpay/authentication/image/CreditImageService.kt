/*
 * Declares Retrofit GET endpoints under auth/file that return image metadata wrapped in
 * ResponseData. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it.
 */
package com.velmebex.creditpay.authentication.image

import com.velmebex.core.net.ResponseData
import com.velmebex.creditpay.authentication.image.data.ObjectUrl
import com.velmebex.creditpay.authentication.image.data.UploadImage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * auth/file
 */
interface CreditImageService {

    @GET("auth/file/get-object-url")
    fun newGetObjectUrl(@Query("key") key: String): Call<ResponseData<ObjectUrl>>

    @GET("auth/file/app/get-upload-info")
    fun newGetUploadInfo(@Query("fileName") fileName: String, @Query("folder") folder: String? = null): Call<ResponseData<UploadImage>>
}
