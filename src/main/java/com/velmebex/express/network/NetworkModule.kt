package com.velmebex.express.network

import app.binding.RetrofitBuilder
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.express.flp.api.WalletCacheApi
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import app.util4.AppUrlHelper
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    companion object {

        /**
         * The three factories differ only in the host key given to getHostUrl; they share the
         * caller's OkHttpClient, so its interceptors apply to all three.
         */
        fun createUserRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return RetrofitBuilder().apply {
                client = okHttpClient
                addConverterFactory(GsonConverterFactory.create())
                setBaseUrl(AppUrlHelper.getHostUrl("user", true))
            }.build()
        }

        fun createKaRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return RetrofitBuilder().apply {
                client = okHttpClient
                addConverterFactory(GsonConverterFactory.create())
                setBaseUrl(AppUrlHelper.getHostUrl("ka", true))
            }.build()
        }

        fun createPubRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return RetrofitBuilder().apply {
                client = okHttpClient
                addConverterFactory(GsonConverterFactory.create())
                setBaseUrl(AppUrlHelper.getHostUrl("pub", true))
            }.build()
        }
    }

    /**
     * Resolved through Koin on first access, not at construction, so this module can exist before
     * those APIs are registered; reading them before registration throws.
     */
    val fcpTokenApi: FcpCacheApi by lazy { KoinJavaComponent.get<FcpCacheApi>(FcpCacheApi::class.java) }
    val walletCacheApi: WalletCacheApi by lazy { KoinJavaComponent.get<WalletCacheApi>(WalletCacheApi::class.java) }
}
