/*
 * Uploads a push token to the server for the signed-in user. A Hilt entry point supplies the user
 * cache, and the request runs on GlobalScope through a Retrofit client built anew for each call,
 * so the caller returns before the upload finishes.
 */
package com.velmebex.notification

import retrofit2.Retrofit
import app.net.util.NetClientUtils
import app.util4.AppUrlHelper
import com.velmebex.core.app.ExpressApplication
import retrofit2.await
import com.velmebex.express.ExpressEntryPointEleven
import dagger.hilt.EntryPoints
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.converter.gson.GsonConverterFactory

/**
 *   TOKEN注册类
 */
class MessageTokenRegister {
    companion object {

        fun sendRegistrationToServer(
            token: String, device_type: Int, from: String = TokenRequestFrom.LOGIN.description
        ) {
            val userCacheService =
                EntryPoints.get(ExpressApplication.instance!!, ExpressEntryPointEleven::class.java)
                    .userCacheService()
            val tid: String
            // Prefers the commonUser tid, then the kaUser tid; when neither exists, nothing is
            // sent.
            tid = userCacheService.commonUser()?.tid ?: userCacheService.kaUser()?.tid ?: return
            GlobalScope.launch {
                try {
                    Retrofit.Builder().client(NetClientUtils.getHttpClient())
                        .addConverterFactory(
                            GsonConverterFactory.create()
                        ).baseUrl(AppUrlHelper.getCommonHostUrl())
                        .build()
                        .create(PushService::class.java)
                        .updateToken(
                            TokenRequestBody(token, tid, device_type, from)
                        ).await()
                } catch (throwable: Throwable) {
                    // Any network or parsing failure is only printed; there is no retry.
                    throwable.printStackTrace()
                }
            }
        }
    }
}
