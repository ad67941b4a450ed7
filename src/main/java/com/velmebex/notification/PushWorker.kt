package com.velmebex.notification

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.binding.RetrofitBuilder
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reports that a push message was opened: the "push_id" and "uesr_id" (sic, the key the senders
 * write) of its input data go to push/eventTracking on the common host. A failed report is not
 * retried.
 */
class PushWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val pushId = inputData.getString("push_id") ?: return Result.failure()
        return try {
            val builder = RetrofitBuilder(5)
            builder.client = NetClientUtils.getHttpClient()
            builder.addConverterFactory(GsonConverterFactory.create())
            builder.setBaseUrl(AppUrlHelper.getCommonHostUrl())
            val response = builder.build().create(PushService::class.java)
                .eventTracking(inputData.getString("uesr_id"), pushId).execute()
            if (response.isSuccessful) Result.success() else Result.failure()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
