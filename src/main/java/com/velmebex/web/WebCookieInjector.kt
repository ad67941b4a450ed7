/*
 * Writes authentication cookies into the WebView CookieManager for a URL about to load. Two
 * independent passes run, one for the cached FCP token as FLM-USER-TOKEN and one for the wallet
 * login token as FLP-USER-TOKEN, each skipped when its token is empty. Each pass first sets the
 * token on a fixed IP host only when the URL's host equals it, then, if the host fully matches a
 * pass-specific regex, sets token, client id and device model cookies on every domain of a list
 * chosen by server mode. The cookie store is synced at the end.
 */
package com.velmebex.web

import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import app.imaging.AppContextHolder
import config.ConfigManager
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import com.velmebex.creditpay.api.FcpCacheApi
import com.velmebex.express.flp.api.WalletCacheApi
import com.velmebex.express.UserCacheEntryPoint
import com.velmebex.express.user.api.UserCacheService
import dagger.hilt.android.EntryPointAccessors
import webcookie.CookieInjector
import java.util.regex.Pattern

object WebCookieInjector : CookieInjector {
    private val mUserCacheService: Lazy<UserCacheService> = WebCacheHolder.userCacheLazy
    /**
     * Resolved through the Hilt entry point on the first injectCookies call rather than at object
     * init, so the application must exist by then.
     */
    private val fcpCacheApiService: Lazy<FcpCacheApi> =
        lazy { EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java).fcpCacheApi() }
    private val walletCacheApi: Lazy<WalletCacheApi> =
        lazy { EntryPointAccessors.fromApplication(ExpressApplication.instance(), UserCacheEntryPoint::class.java).walletCacheApi() }

    override fun injectCookies(webView: WebView, url: String) {
        val fcpToken = fcpCacheApiService.value.getFcpToken()
        val walletLogin = walletCacheApi.value.getWalletLogin()
        // A missing wallet login or user token gives an empty token, which skips the wallet pass.
        var token = walletLogin?.userToken ?: ""
        // Patterns must match the whole URL host, with .* allowing any prefix:
        // a.biz.creditco.example matches the first, while creditco.example matches none.
        val fcpDevEnv = arrayOf(
            ".*biz\\.creditco\\.example",
            ".*credit\\.creditco\\.example",
            ".*cashline-th\\.example",
            ".*app\\.cashline-ph\\.example"
        )
        val walletDevEnv = arrayOf(
            ".*account\\.creditco\\.example",
            ".*purse-th\\.example",
            ".*purse-ph\\.example",
            ".*account\\.purse-my\\.example"
        )
        // A var so that ONLINE mode can swap in the fcpOnlineEnvReal list for this call only.
        var fcpOnlineEnv = arrayOf(
            "creditco.example",
            "cashline-th.example",
            "cashline-ph.example"
        )
        val fcpOnlineEnvReal = arrayOf(
            "biz.creditco.example",
            "credit.creditco.example",
            "cashline-th.example",
            "cashline-ph.example"
        )
        var walletOnlineEnv = arrayOf(
            "creditco.example",
            "purse-th.example",
            "purse-ph.example",
            "purse-my.example"
        )
        val walletOnlineEnvReal = arrayOf(
            "account.creditco.example",
            "purse-th.example",
            "purse-ph.example",
            "account.purse-ph.example",
            "purse-ph.example",
            "account.purse-my.example",
            "purse-my.example"
        )
        val cookieManager = CookieManager.getInstance()
        if (cookieManager != null) {
            //fcp
            if (!TextUtils.isEmpty(fcpToken)) {
                // Token values carry this prefix, so token abc gives FLM-USER-TOKEN=Bearer abc;
                // domain=192.168.0.222.
                val pre = "Bearer "
                // Exact host equality; a URL on this host with a port still matches, since the Uri
                // host excludes the port.
                if (isLoadedHost(url, "192.168.0.222")) {
                    cookieManager.setCookie(
                        "192.168.0.222",
                        "FLM-USER-TOKEN=$pre$fcpToken; domain=" + "192.168.0.222"
                    )
                }
                // Holds one result per pattern; an empty URL adds none, so contains(true) is false
                // and no domain cookies are set.
                val mList = ArrayList<Boolean>()
                for (fcpTestUrl in fcpDevEnv) {
                    if (!TextUtils.isEmpty(url)) {
                        val fcpPattern = Pattern.compile(fcpTestUrl)
                        val fcpMatcher = fcpPattern.matcher(Uri.parse(url).host ?: "")
                        mList.add(fcpMatcher.matches())
                    }
                }
                if (mList.contains(true)) {
                    val envName = ExpressApplication.envName
                    // The trigger check stays the dev patterns in either mode; only the target
                    // domain list changes.
                    if (ExpressApplication.getServerMode() == ServerMode.ONLINE) {
                        fcpOnlineEnv = fcpOnlineEnvReal
                    }
                    // Each domain gets three cookies, so the three default domains take nine
                    // setCookie calls and the four ONLINE ones take twelve.
                    for (dom in fcpOnlineEnv) {
                        cookieManager.setCookie(
                            dom.toString(),
                            "FLM-USER-TOKEN=$pre$fcpToken; domain=$dom"
                        )
                        cookieManager.setCookie(
                            dom.toString(),
                            ("FLM-USER-CLIENT_ID="
                                    + (ConfigManager.getString("client_id").takeUnless { TextUtils.isEmpty(it) }
                                ?: CommonHelper.getSecureSettingAndStore(
                                    AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id"
                                )) + "; domain=" + dom)
                        )
                        cookieManager.setCookie(
                            dom.toString(),
                            "FLM-USER-CLIENT_MODEL=" + Build.MODEL + "; domain=" + dom
                        )
                    }
                }
            }
            // Runs independently of the FCP pass, so both token sets can be written for one URL.
            if (!TextUtils.isEmpty(token)) {
                val pre = "Bearer "
                if (isLoadedHost(url, "192.168.0.222")) {
                    cookieManager.setCookie(
                        "192.168.0.222",
                        "FLP-USER-TOKEN=$pre$token; domain=" + "192.168.0.222"
                    )
                }
                if (isLoadedHost(url, "192.168.24.222")) {
                    cookieManager.setCookie(
                        "192.168.24.222",
                        "FLP-USER-TOKEN=$pre$token; domain=" + "192.168.24.222"
                    )
                }
                if (isLoadedHost(url, "192.168.22.27")) {
                    cookieManager.setCookie(
                        "192.168.22.27",
                        "FLP-USER-TOKEN=$pre$token; domain=" + "192.168.22.27"
                    )
                }
                // Same full-host regex check as the FCP pass, using the wallet patterns.
                val mList = ArrayList<Boolean>()
                for (walletTestUrl in walletDevEnv) {
                    if (!TextUtils.isEmpty(url)) {
                        val walletPattern = Pattern.compile(walletTestUrl)
                        val walletMatcher = walletPattern.matcher(Uri.parse(url).host ?: "")
                        mList.add(walletMatcher.matches())
                    }
                }
                if (mList.contains(true)) {
                    val envName = ExpressApplication.envName
                    if (ExpressApplication.getServerMode() == ServerMode.ONLINE) {
                        walletOnlineEnv = walletOnlineEnvReal
                    }
                    // Writes the wallet token under FLP-USER-TOKEN but the client id and model
                    // under the same FLM- names the FCP pass uses.
                    for (dom in walletOnlineEnv) {
                        cookieManager.setCookie(
                            dom.toString(),
                            "FLP-USER-TOKEN=$pre$token; domain=$dom"
                        )
                        cookieManager.setCookie(
                            dom.toString(),
                            ("FLM-USER-CLIENT_ID="
                                    + (ConfigManager.getString("client_id").takeUnless { TextUtils.isEmpty(it) }
                                ?: CommonHelper.getSecureSettingAndStore(
                                    AppContextHolder.context, Settings.Secure.ANDROID_ID, "client_id"
                                )) + "; domain=" + dom)
                        )
                        cookieManager.setCookie(
                            dom.toString(),
                            "FLM-USER-CLIENT_MODEL=" + Build.MODEL + "; domain=" + dom
                        )
                    }
                }
            }
            // createInstance must come before getInstance, which otherwise throws
            // IllegalStateException; sync runs whenever the CookieManager exists, even if nothing
            // was set.
            CookieSyncManager.createInstance(webView.context)
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * Empty URLs return false; otherwise the parsed host must equal host exactly, case included.
     */
    private fun isLoadedHost(url: String, host: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }
        return Uri.parse(url).host == host
    }
}
