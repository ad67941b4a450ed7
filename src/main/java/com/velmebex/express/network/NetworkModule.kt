/*
 * Assembles the HTTP stack in a set order: the two interceptor lists feed provideOkHttpClient, and
 * its client is handed to every Retrofit factory. The factories differ only in the host-type key
 * passed to AppUrlHelper.getHostUrl. The module also passes itself to AuthHeaderInterceptor, which
 * reads the FCP and wallet token stores through the two lazy Koin-backed properties at the bottom.
 */
package com.velmebex.express.network

import android.content.Context
import android.content.pm.ApplicationInfo
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.user.api.UserCacheService
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.util4.AppUrlHelper

/**
 * One OkHttpClient (the auth/header interceptors, the cache-control network interceptor, a disk
 * cache, 30 s timeouts) shared by one Retrofit per host. The Retrofits are not cached: each is
 * built with the host that BaseURL gives for the current environment, so a changed Develop host
 * applies to the next one built.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Auth comes before logging, since application interceptors run in list order and the logger
     * then records the headers that auth added.
     */
    fun provideInterceptors(userCache: UserCacheService): ArrayList<Interceptor> =
        arrayListOf(
            AuthHeaderInterceptor(userCache, this),
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY },
        )

    fun provideNetworkInterceptors(): ArrayList<Interceptor> = arrayListOf(CacheControlInterceptor())

    fun provideOkHttpClient(
        context: Context,
        interceptors: ArrayList<Interceptor>,
        networkInterceptors: ArrayList<Interceptor>,
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The BODY-level logger, which prints full headers and bodies, is kept only in a
        // debuggable build. The auth interceptor is added either way.
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        interceptors.forEach { if (debuggable || it !is HttpLoggingInterceptor) builder.addInterceptor(it) }
        // Network interceptors sit between the cache and the network, so the Cache-Control
        // rewritten by CacheControlInterceptor is what the disk cache stores.
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }
        return builder
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .cache(Cache(context.cacheDir, HTTP_CACHE_BYTES))
            .build()
    }

    fun provideUserRetrofit(okHttpClient: OkHttpClient): Retrofit = createUserRetrofit(okHttpClient)

    fun provideKaUserRetrofit(okHttpClient: OkHttpClient): Retrofit = createKaRetrofit(okHttpClient)

    fun providePubRetrofit(okHttpClient: OkHttpClient): Retrofit = createPubRetrofit(okHttpClient)

    /**
     * The API of whoever is logged in: the KA host for a KA user, the user host for a common user,
     * and the public host when nobody is logged in.
     */
    fun provideAutoUserRetrofit(okHttpClient: OkHttpClient, userCacheService: UserCacheService): Retrofit =
        if (userCacheService.hasLoginUser()) {
            // When both users are cached the KA host wins. hasLoginUser with no KA user means the
            // user host.
            if (userCacheService.kaUser() != null) createKaRetrofit(okHttpClient) else createUserRetrofit(okHttpClient)
        } else {
            createPubRetrofit(okHttpClient)
        }

    fun provideAppRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "app")

    fun provideFcpRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "credit")

    fun provideFcpImageRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "credit_image")

    fun provideFlashDeskRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "flashdesk")

    fun provideFlashGetWayRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "getway")

    fun provideFlpRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "flp")

    fun provideIntegralRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "integral")

    fun providePhpRetrofit(okHttpClient: OkHttpClient): Retrofit = createRetrofit(okHttpClient, "php")

    companion object {

        // 10 × 1024 × 1024 = 10,485,760 bytes of disk cache in context.cacheDir.
        private const val HTTP_CACHE_BYTES = 10L * 1024 * 1024

        // Retrofit's baseUrl rejects a URL whose path does not end in '/', so each host from
        // getHostUrl must end with one or this call throws.
        private fun createRetrofit(okHttpClient: OkHttpClient, hostType: String): Retrofit =
            Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(AppUrlHelper.getHostUrl(hostType, true))
                .build()

        fun createUserRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return createRetrofit(okHttpClient, "user")
        }

        fun createKaRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return createRetrofit(okHttpClient, "ka")
        }

        fun createPubRetrofit(okHttpClient: OkHttpClient): Retrofit {
            return createRetrofit(okHttpClient, "pub")
        }
    }

    /**
     * Resolved from Koin on first use, normally the first wallet or FCP request, so both must be
     * registered in Koin by then. Koin's get throws when no definition exists.
     */
    val fcpTokenApi: FcpCacheApi by lazy { KoinJavaComponent.get<FcpCacheApi>(FcpCacheApi::class.java) }
    val walletCacheApi: WalletCacheApi by lazy { KoinJavaComponent.get<WalletCacheApi>(WalletCacheApi::class.java) }
}
