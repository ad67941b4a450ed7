/*
 * Holds the app-wide dependency graph: it keeps the four modules passed in, wires seven providers
 * that each wrap a ProviderFactory with its own numeric id, and builds Retrofit clients and
 * service objects on request. Every Retrofit method reads the OkHttpClient from
 * okHttpClientProvider, so all clients share one interceptor chain, disk cache and timeout set.
 * The user cache from userCacheProvider drives both the choice of Retrofit in createUserRetrofit
 * and the state handed to MainApiImpl. The companion methods build objects that need no instance
 * state, except that createPhpRetrofit takes the component as an argument.
 */
package app.di

import app.binding.RetrofitBuilder
import app.component.ComponentBinder
import app.data.DataModule
import app.network.UcsSignHelper
import app.service.ServiceBinder
import dagger.internal.Preconditions
import app.util.compat.CompatHelper
import app.util4.AppUrlHelper
import com.velmebex.common.biology.BiologyEntryPoint
import com.velmebex.creditpay.impl.FcpCacheApiImpl
import com.velmebex.creditpay.impl.FcpForeignApiImpl
import com.velmebex.creditpay.login.CreditLoginEntryPoint
import com.velmebex.creditpay.login.CreditSessionEntryPoint
import com.velmebex.express.ExpressEntryPointOne
import com.velmebex.express.ExpressEntryPointTwo
import com.velmebex.express.ExpressEntryPointThree
import com.velmebex.express.ExpressEntryPointFour
import com.velmebex.express.ExpressEntryPointFive
import com.velmebex.express.ExpressEntryPointSix
import com.velmebex.express.ExpressEntryPointSeven
import com.velmebex.express.ExpressEntryPointEight
import com.velmebex.express.ExpressEntryPointNine
import com.velmebex.express.ExpressEntryPointTen
import com.velmebex.express.ExpressEntryPointEleven
import com.velmebex.express.flp.WalletCacheImpl
import com.velmebex.express.flp.api.impl.FlpForeignApiImpl
import com.velmebex.express.flp.login.FlpLoginCallback
import com.velmebex.express.main.api.impl.MainApiImpl
import com.velmebex.express.network.RetrofitFactory
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl
import com.velmebex.express.scheme.SchemeServiceImpl
import com.velmebex.express.session.ReLoginManager
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.web.WebBridge
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 应用级组件：管理所有单例生命周期的依赖。
 */
class AppComponent(
	val contextModule: ApplicationContextModule,
	val configModule: CompatHelper,
	val networkModule: RetrofitFactory,
	val dataModule: DataModule,
) : BiologyEntryPoint,
	CreditLoginEntryPoint,
	CreditSessionEntryPoint,
	ExpressEntryPointOne,
	ExpressEntryPointTwo,
	ExpressEntryPointThree,
	ExpressEntryPointFour,
	ExpressEntryPointFive,
	ExpressEntryPointSix,
	ExpressEntryPointSeven,
	ExpressEntryPointEight,
	ExpressEntryPointNine,
	ExpressEntryPointTen,
	ExpressEntryPointEleven,
	AppEntryPoint,
	FlpLoginCallback,
	WebBridge,
	ComponentBinder,
	dagger.hilt.android.internal.managers.d_2,
	ServiceBinder
{
	val appComponent: AppComponent = this
	// ProviderFactory reads component fields only inside get(), so this declaration order matters
	// only if a provider's get() runs before all seven fields are assigned.
	val contextProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 4))
	val kaUserDataServiceProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 3))
	val userDataServiceProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 5))
	val userCacheProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 2))
	val interceptorsProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 1))
	val networkInterceptorsProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 6))
	// The id picks the branch in ProviderFactory.get(); id 0 builds the OkHttpClient from the
	// interceptor lists behind ids 1 and 6.
	val okHttpClientProvider: Provider<Any> = dagger.internal.a_2.a(ProviderFactory(this, 0))

	// The app, flp, credit, gateway and php builders differ only in the host key passed to
	// AppUrlHelper.getHostUrl, each using a Gson converter on the shared client.
	fun createAppRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		val builder = RetrofitBuilder(5)
		builder.client = okHttpClient
		builder.addConverterFactory(GsonConverterFactory.create())
		builder.setBaseUrl(AppUrlHelper.getHostUrl("app", true))
		return builder.build()
	}

	fun createUserRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		val userCacheService = userCacheProvider.get() as UserCacheService

		// The login state picks the client: a logged-in KA user gets the KA client, any other
		// logged-in user gets the user client, and no login user gets the public client.
		return if (userCacheService.hasLoginUser()) {
			if (userCacheService.kaUser() != null) {
				RetrofitFactory.createKaRetrofit(okHttpClient)
			} else {
				RetrofitFactory.createUserRetrofit(okHttpClient)
			}
		} else {
			RetrofitFactory.createPubRetrofit(okHttpClient)
		}
	}

	fun createFlpRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		val builder = RetrofitBuilder(5)
		builder.client = okHttpClient
		builder.addConverterFactory(GsonConverterFactory.create())
		builder.setBaseUrl(AppUrlHelper.getHostUrl("flp", true))
		return builder.build()
	}

	fun createCreditRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		val builder = RetrofitBuilder(5)
		builder.client = okHttpClient
		builder.addConverterFactory(GsonConverterFactory.create())
		builder.setBaseUrl(AppUrlHelper.getHostUrl("credit", true))
		return builder.build()
	}

	fun createGatewayRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		val builder = RetrofitBuilder(5)
		builder.client = okHttpClient
		builder.addConverterFactory(GsonConverterFactory.create())
		// The host key is "getway", not "gateway"; it must match the key AppUrlHelper expects.
		builder.setBaseUrl(AppUrlHelper.getHostUrl("getway", true))
		return builder.build()
	}

	// Unlike createUserRetrofit, this returns the user client whatever the login state.
	fun createCentralRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		return RetrofitFactory.createUserRetrofit(okHttpClient)
	}

	fun createDefaultRetrofit(): Retrofit {
		val okHttpClient = okHttpClientProvider.get() as OkHttpClient
		return RetrofitFactory.createPubRetrofit(okHttpClient)
	}

	fun createMainApi(): MainApiImpl {
		val userCacheService = userCacheProvider.get() as UserCacheService
		return MainApiImpl(userCacheService)
	}

	fun createSchemeService(): SchemeServiceImpl {
		val context = contextModule.applicationContext
		// Throws before SchemeServiceImpl is built if the application context is null.
		Preconditions.checkNotNull(context)
		val schemeService = SchemeServiceImpl(context)
		// The collaborators are assigned after the constructor returns, so SchemeServiceImpl
		// cannot use them inside its constructor.
		schemeService.launcherApi = CompatHelper(20)
		schemeService.parcelQueryApi = ParcelQueryApiImpl()
		schemeService.materialActionApi = UcsSignHelper(16)
		schemeService.fcpForeignApi = FcpForeignApiImpl()
		return schemeService
	}

	override fun getUserCacheService(): UserCacheService {
		// Returns what userCacheProvider yields, the same source MainApiImpl and the auth
		// interceptor read.
		return userCacheProvider.get() as UserCacheService
	}

	companion object {
		@JvmStatic
		fun createPhpRetrofit(component: AppComponent): Retrofit {
			val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
			val builder = RetrofitBuilder(5)
			builder.client = okHttpClient
			builder.addConverterFactory(GsonConverterFactory.create())
			builder.setBaseUrl(AppUrlHelper.getHostUrl("php", true))
			return builder.build()
		}

		@JvmStatic
		fun createSessionConfig(): ReLoginManager {
			// Reads no component state; every call returns a new ReLoginManager with new API and
			// cache objects.
			val reLoginManager = ReLoginManager()
			reLoginManager.flpForeignApi = FlpForeignApiImpl()
			reLoginManager.fcpForeignApi = FcpForeignApiImpl()
			reLoginManager.fcpCacheApi = FcpCacheApiImpl()
			reLoginManager.flpCacheApi = WalletCacheImpl()
			return reLoginManager
		}
	}
}
