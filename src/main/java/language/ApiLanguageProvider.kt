package language

import java.util.Locale

/**
 * The app locale as the backend and the web pages read it (Accept-Language header, cookies, the
 * user agent's "language:" field): its BCP 47 tag, e.g. "th-TH", or "en" with no country.
 */
object ApiLanguageProvider {

    @JvmStatic
    fun formatLocale(locale: Locale): String = locale.toLanguageTag()

    @JvmStatic
    fun languageTag(locale: Locale): String = formatLocale(locale)

    @JvmStatic
    fun toApiLanguage(locale: Locale): String = formatLocale(locale)

    @JvmStatic
    fun getLanguage(locale: Locale): String = formatLocale(locale)
}
