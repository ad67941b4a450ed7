/*
 * Retrofit endpoint declarations for the suggestion feature. Each method returns a Call that does
 * nothing until it is executed or enqueued, and its body is wrapped in ResponseData. Paths are
 * resolved against the Retrofit base URL.
 */
package com.velmebex.express.suggestion

import com.velmebex.common.evaluate.data.ImagePreItem
import com.velmebex.core.net.ResponseData
import handler.ApiResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SuggestionService {

    @POST("suggest/add_suggest")
    fun addSuggest(
        @Body suggestionBody: SuggestBody,
    ): Call<ResponseData<ApiResponse>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null file_name sends no
     * file_name at all.
     */
    @GET("suggest/oss")
    fun getOssKey(
        @Query("file_name") file_name: String?,
    ): Call<ResponseData<ImagePreItem>>

    @POST("suggest/suggest_type")
    fun getSuggestReportTag(
        @Body suggestType: TagType = TagType(),
    ): Call<ResponseData<TypeResponse>>

    /**
     * Same endpoint, default body and response type as getSuggestReportTag; the two differ only in
     * name.
     */
    @POST("suggest/suggest_type")
    fun getSuggestTag(
        @Body suggestType: TagType = TagType(suggest_type = "1"),
    ): Call<ResponseData<TypeResponse>>

    @POST("suggest/list")
    fun getSuggestionList(
        @Body suggestType: SuggestType = SuggestType(),
    ): Call<ResponseData<SuggestionListData>>

    @POST("suggest/saveCustomerInquiry")
    fun saveCustomerInquiry(@Body body: SaveCustomerInquiryBody): Call<ResponseData<Any>>

    @POST("suggest/resolve")
    fun suggestResolve(@Body body: ResolveBody): Call<ResponseData<Any>>
}
