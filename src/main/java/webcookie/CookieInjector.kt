package webcookie

import android.webkit.WebView

/**
 * Writes the session cookies a web page needs before it loads (web/WebCookieInjector holds them).
 */
interface CookieInjector {
    fun injectCookies(webView: WebView, url: String)
}
