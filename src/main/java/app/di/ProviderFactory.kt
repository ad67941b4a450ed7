/*
 * Builds one dependency per numeric id, switching on providerId in get() and resolving its own
 * inputs through the component's other providers. The ids form a chain: 0 (OkHttpClient) needs the
 * interceptor lists 1 and 6, 1 needs the user cache 2, 2 needs the data services 3 and 5, and
 * those need the context 4. An unknown id throws AssertionError.
 */
package app.di

import android.content.Context
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.user.common.UserDataService
import com.velmebex.express.user.common.UserDataServiceFileImpl
import com.velmebex.express.user.impl.UserCacheImpl
import com.velmebex.express.user.ka.KAUserDataService
import com.velmebex.express.user.ka.KAUserDataServiceFileImpl
import com.velmebex.express.network.AuthHeaderInterceptor
import com.velmebex.express.network.CacheControlInterceptor
import app.logging.LoggingInterceptor
import dagger.internal.Preconditions
import dagger.internal.Provider
import handler.HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 提供者工厂：统一创建所有单例依赖的工厂类。
 */
class ProviderFactory(
	val component: AppComponent,
	val providerId: Int,
) : Provider<Any> {

	/**
	 * Constructs a new object on every call; any reuse depends on how the component wraps this
	 * provider.
	 */
	override fun get(): Any {
		return when (providerId) {
			0 -> {
				val context = component.contextModule.applicationContext
				Preconditions.checkNotNull(context)
				val okHttpBuilder = OkHttpClient.Builder()

				// Unchecked casts; a null list is treated as empty by orEmpty below.
				val interceptors = component.interceptorsProvider.get() as ArrayList<Interceptor>?
				val networkInterceptors = component.networkInterceptorsProvider.get() as ArrayList<Interceptor>?

				for (interceptor in interceptors.orEmpty()) {
					// Application interceptors run in list order: auth header first, then logging.
					okHttpBuilder.interceptors().add(interceptor)
				}

				for (interceptor in networkInterceptors.orEmpty()) {
					okHttpBuilder.networkInterceptors().add(interceptor)
				}

				okHttpBuilder.connectTimeout(30L, TimeUnit.SECONDS)
				// Response cache of 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache
				// directory; all timeouts are 30 seconds.
				okHttpBuilder.cache(okhttp3.Cache(context.cacheDir, 10L * 1024 * 1024))
				okHttpBuilder.readTimeout(30L, TimeUnit.SECONDS)
				okHttpBuilder.writeTimeout(30L, TimeUnit.SECONDS)
				// Added after the provided list, so HeaderInterceptor runs after the auth and
				// logging interceptors in the application chain.
				okHttpBuilder.addInterceptor(HeaderInterceptor())

				okHttpBuilder.build()
			}
			1 -> {
				val networkModule = component.networkModule
				val userCacheService = component.userCacheProvider.get() as UserCacheService

				arrayListOf<Interceptor>(
					AuthHeaderInterceptor(userCacheService, networkModule),
					LoggingInterceptor().apply {
						// BODY logs full request and response bodies, headers included.
						level = HttpLoggingInterceptor.Level.BODY
					},
				)
			}
			2 -> {
				val kaUserDataService = component.kaUserDataServiceProvider.get() as KAUserDataService
				val userDataService = component.userDataServiceProvider.get() as UserDataService
				UserCacheImpl(kaUserDataService, userDataService)
			}
			3 -> {
				val context = component.contextProvider.get() as Context
				KAUserDataServiceFileImpl(context)
			}
			4 -> {
				val context = component.contextModule.applicationContext
				Preconditions.checkNotNull(context)
				// Returns the application context, throwing if it is null.
				context
			}
			5 -> {
				val context = component.contextProvider.get() as Context
				UserDataServiceFileImpl(context)
			}
			6 -> {
				// The values read here are not used further.
				val networkModule = component.networkModule
				val intervalSeconds = TimeUnit.SECONDS.toSeconds(60)
				val maxAgeSeconds = okhttp3.CacheControl.FORCE_NETWORK
				// The only network interceptor, so it sees requests after OkHttp's cache handling.
				arrayListOf<Interceptor>(
					CacheControlInterceptor(),
				)
			}
			else -> {
				throw AssertionError(providerId)
			}
		}
	}
}
