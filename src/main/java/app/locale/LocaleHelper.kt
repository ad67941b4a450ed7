/*
 * Resolves the app's locale and builds a Context whose resources use it, both gated by the
 * localeByApp config flag. When the flag is off, the device default locale and the unchanged
 * context are returned. When it is on, createLocalizedContext saves the locale as a string under
 * "app_locale", so a later getAppLocale reads back the last one applied.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.text.TextUtils
import config.ConfigManager
import com.velmebex.core.app.ExpressApplication
import java.util.Locale

object LocaleHelper {
    fun getAppLocale(): Locale {
        val appConfig =
            ExpressApplication.instance.appConfig.localeByApp
        if (!appConfig) {
            return Locale.getDefault()
        }
        var appLocale = ConfigManager.getString("app_locale")
        var tempLocale = if (TextUtils.isEmpty(appLocale)) {
            Locale.getDefault()
        } else {
            // For a stored "zh_CN" the language is "zh" and the country "CN"; a value without "_"
            // gives an empty country.
            val split = appLocale.split("_")[0]
            var country = ""
            val splits = appLocale.split("_")
            if (splits.size > 1) {
                country = splits[1] ?: ""
            }
            Locale(split, country)
        }
        if (tempLocale == null) {
            tempLocale = Locale("th", "TH")
        }
        return tempLocale
    }


    fun createLocalizedContext(context: Context?, locale: Locale): Context? {
        val appConfig =
            ExpressApplication.instance.appConfig.localeByApp
        if (context == null) return context
        if (!appConfig) return context
        Locale.setDefault(locale)
        if (appConfig) {
            ConfigManager.putString("app_locale", locale.toString())
        }
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }
}
