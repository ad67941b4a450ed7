package com.velmebex.express.network

import app.binding.RetrofitBuilder
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.express.flp.api.WalletCacheApi
import converter.HeaderProvider
import okhttp3.OkHttpClient
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import app.util4.AppUrlHelper
import android.content.Context
import com.velmebex.express.user.api.UserCacheService
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class NetworkModule {

    companion object {

        /**
         * The three factories differ only in the host key given to getHostUrl; they share the
         * caller's OkHttpClient, so its interceptors apply to all three.
         */
        fun createUserRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return RetrofitBuilder().apply {
                client = okHttpClient
                addConverterFactory(HeaderProvider.createConverterFactory())
                setBaseUrl(AppUrlHelper.getHostUrl("user", true))
            }.build()
        }

        fun createKaRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return RetrofitBuilder().apply {
                client = okHttpClient
                addConverterFactory(HeaderProvider.createConverterFactory())
                setBaseUrl(AppUrlHelper.getHostUrl("ka", true))
            }.build()
        }

        fun createPubRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return RetrofitBuilder().apply {
                client = okHttpClient
                addConverterFactory(HeaderProvider.createConverterFactory())
                setBaseUrl(AppUrlHelper.getHostUrl("pub", true))
            }.build()
        }
    }

    fun provideInterceptors(userCache: UserCacheService): ArrayList<Interceptor> {
        return arrayListOf(
            AuthHeaderInterceptor(userCache, this),
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY },
        )
    }

    fun provideNetworkInterceptors(): ArrayList<Interceptor> {
        return arrayListOf(CacheControlInterceptor())
    }

    fun provideOkHttpClient(
        context: Context,
        interceptors: ArrayList<Interceptor>,
        networkInterceptors: ArrayList<Interceptor>
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        return builder
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .cache(Cache(context.cacheDir, 10L * 1024 * 1024))
            .build()
    }

    fun provideUserRetrofit(okHttpClient: OkHttpClient): Retrofit = createUserRetrofit(okHttpClient)

    fun provideKaUserRetrofit(okHttpClient: OkHttpClient): Retrofit = createKaRetrofit(okHttpClient)

    fun providePubRetrofit(okHttpClient: OkHttpClient): Retrofit = createPubRetrofit(okHttpClient)

    // A logged-in KA user talks to the KA host, a logged-in common user to the user host, and
    // anyone without a session to the open host.
    fun provideAutoUserRetrofit(okHttpClient: OkHttpClient, userCacheService: UserCacheService): Retrofit {
        return if (userCacheService.hasLoginUser()) {
            if (userCacheService.kaUser() != null) createKaRetrofit(okHttpClient) else createUserRetrofit(okHttpClient)
        } else {
            createPubRetrofit(okHttpClient)
        }
    }

    fun provideAppRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "app")

    fun provideFcpRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "credit")

    fun provideFcpImageRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "credit_image")

    fun provideFlashDeskRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "flashdesk")

    fun provideFlashGetWayRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "getway")

    fun provideFlpRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "flp")

    fun provideIntegralRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "integral")

    fun providePhpRetrofit(okHttpClient: OkHttpClient): Retrofit = hostRetrofit(okHttpClient, "php")

    private fun hostRetrofit(okHttpClient: OkHttpClient, hostKey: String): Retrofit {
        return RetrofitBuilder().apply {
            client = okHttpClient
            addConverterFactory(HeaderProvider.createConverterFactory())
            setBaseUrl(AppUrlHelper.getHostUrl(hostKey, true))
        }.build()
    }

    /**
     * Resolved through Koin on first access, not at construction, so this module can exist before
     * those APIs are registered; reading them before registration throws.
     */
    val fcpTokenApi: FcpCacheApi by lazy { KoinJavaComponent.get<FcpCacheApi>(FcpCacheApi::class.java) }
    val walletCacheApi: WalletCacheApi by lazy { KoinJavaComponent.get<WalletCacheApi>(WalletCacheApi::class.java) }
}
