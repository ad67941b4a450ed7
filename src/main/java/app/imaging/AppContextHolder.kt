package app.imaging

import android.content.Context
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.BuildConfig

// The application context and the app's version under the names the callers read them by
object AppContextHolder {

    val context: Context
        get() = ExpressApplication.context

    @get:JvmName("appContextValue")
    val appContext: Context
        get() = ExpressApplication.appContext

    fun getAppContext(): Context = ExpressApplication.appContext

    fun getVersionName(): String = BuildConfig.VERSION_NAME

    fun versionName(): String = BuildConfig.VERSION_NAME

    fun getVersion(): String = BuildConfig.VERSION_NAME

    fun getAppVersion(): String = BuildConfig.VERSION_NAME

    fun getAppInfo(): String = BuildConfig.VERSION_NAME
}
