package webconfig

import com.velmebex.express.web.schema.SchemaIntercepter
import webcookie.CookieInjector

/**
 * The web pages' settings, named in the manifest's com.velmebex.webSettings.CONFIG (web/WebConfigImp):
 * the app's scheme interceptor and its cookie injector; null where the app has none.
 */
interface WebConfig {
    fun getSchemeConfig(): SchemaIntercepter?

    fun getCookieInjector(): CookieInjector?
}

/** Used when the manifest names no config: no scheme interceptor, no cookies. */
object DefaultWebConfig : WebConfig {
    override fun getSchemeConfig(): SchemaIntercepter? = null

    override fun getCookieInjector(): CookieInjector? = null
}
