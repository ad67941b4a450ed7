/*
 * Adds per-request headers to every call made through the shared OkHttpClient, choosing a header
 * set by matching substrings of the full request URL in a fixed order where the first match wins:
 * wallet hosts, FCP/FFS hosts, the merit-customer gateway path, the chat redirect path, the
 * OMS/PMS/FAU customer paths, and then everything else. Tokens come from the wallet and FCP stores
 * exposed by NetworkModule, session ids come from UserCacheService, and device data comes from
 * ConfigManager, Build and the app context. The request is copied through newBuilder, so headers
 * are only added, apart from User-Agent, which is removed before it is set again.
 */
package com.velmebex.express.network

import android.os.Build
import android.text.TextUtils
import com.velmebex.common.CommonHelper
import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.user.api.UserCacheService
import com.velmebex.express.utils.isEmulator
import com.velmebex.express.utils.isRooted
import config.ConfigManager
import app.imaging.AppContextHolder
import language.ApiLanguageProvider
import app.locale.LocaleHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Both dependencies are read on each call rather than at construction, so a login, a logout or a
 * token change applies to the next request without rebuilding the client.
 */
class AuthHeaderInterceptor(
    private val userCache: UserCacheService,
    private val cacheApis: NetworkModule
) : Interceptor {

    // Picks the auth and device headers by the request's host or path
    override fun intercept(chain: Interceptor.Chain): Response {
        // The two user snapshots are taken once per request. The session branches below test both
        // for null and for an empty sessionid, so a cached user without a session counts as logged
        // out.
        val commonUser = userCache.commonUser()
        val kaUser = userCache.kaUser()
        val request = chain.request()
        // The whole URL is searched, with scheme, host, path and query, so a host or path fragment
        // appearing anywhere, the query string included, selects that branch.
        val url = request.url.toString()
        val builder = request.newBuilder()
        if (url.contains("wallet-api.alpha.example") ||
            url.contains("wallet-api.beta.example")
        ) {
            // Wallet branch: a Bearer token from the wallet login, the device identity and app
            // details, with no session id and no User-Agent rewrite.
            builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
            // With no stored wallet login or an empty token, this sends the literal value "Bearer
            // " with nothing after it.
            val token = if (!TextUtils.isEmpty(cacheApis.walletCacheApi.getWalletLogin()?.userToken)) cacheApis.walletCacheApi.getWalletLogin()?.userToken else ""
            builder.addHeader("Authorization", "Bearer $token")
            // The device number is the configured client_id. When that is empty it falls back to
            // CommonHelper.getSecureSettingAndStore with the keys "android_id" and "client_id",
            // and a null result becomes an empty header.
            builder.addHeader("deviceNum", ConfigManager.getString("client_id").let {
                if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                    AppContextHolder.context,
                    "android_id",
                    "client_id"
                ) else it
            } ?: "")
            builder.addHeader("os", "Android")
            builder.addHeader("osType", "2")
            // imei carries the same value as deviceNum, worked out again by the same lookup.
            builder.addHeader("imei", ConfigManager.getString("client_id").let {
                if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                    AppContextHolder.context,
                    "android_id",
                    "client_id"
                ) else it
            } ?: "")
            // type is "2" on an emulator and "1" otherwise, and root is "1" on a rooted device.
            // ExpressApplication.instance must be set before the first request reaches here, since
            // !! throws on null.
            builder.addHeader("type", if (isEmulator(ExpressApplication.instance!!)) "2" else "1")
            builder.addHeader("root", if (isRooted()) "1" else "0")
            builder.addHeader("phoneModel", Build.MODEL)
            builder.addHeader("appVer", AppContextHolder.getAppVersion())
        } else if (url.contains("fcpapp-api.gamma-th.example") ||
            url.contains("ffs-api.alpha.example") ||
            url.contains("ffs-api.gamma-th.example") ||
            url.contains("api.gamma-ph.example") ||
            url.contains("api.gamma-th.example")
        ) {
            // FCP/FFS branch: the same device headers as the wallet branch, but the bearer token
            // comes from the FCP token store and the logged-in common user's mobile number is
            // added. Because "api.gamma-th.example" is a substring of the two other gamma-th
            // hosts, all three land here.
            builder.addHeader("Authorization", "Bearer " + cacheApis.fcpTokenApi.getFcpToken())
            builder.addHeader("deviceNum", ConfigManager.getString("client_id").let {
                if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                    AppContextHolder.context,
                    "android_id",
                    "client_id"
                ) else it
            } ?: "")
            builder.addHeader("os", "Android")
            builder.addHeader("osType", "2")
            builder.addHeader("imei", ConfigManager.getString("client_id").let {
                if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                    AppContextHolder.context,
                    "android_id",
                    "client_id"
                ) else it
            } ?: "")
            builder.addHeader("type", if (isEmulator(ExpressApplication.instance!!)) "2" else "1")
            builder.addHeader("root", if (isRooted()) "1" else "0")
            builder.addHeader("phoneModel", Build.MODEL)
            builder.addHeader("appVer", AppContextHolder.getAppVersion())
            builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
            // A missing common user or profile sends an empty mobile header, so a KA-only login
            // sends it empty too.
            builder.addHeader("mobile", commonUser?.profile?.mobile ?: "")
        } else if (url.contains("gw/merit/customer")) {
            // This branch and the OMS branch choose the session the same way: a common user with a
            // session id wins, else a KA user with one, else the request goes out with device and
            // language headers only.
            if (commonUser == null || TextUtils.isEmpty(commonUser.sessionid)) {
                if (kaUser == null || TextUtils.isEmpty(kaUser.sessionid)) {
                    builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                        if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                            AppContextHolder.context,
                            "android_id",
                            "client_id"
                        ) else it
                    } ?: "")
                    builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                    // addHeader appends, so the User-Agent that OkHttp or the caller set is
                    // removed first to leave exactly one. The other headers are appended beside
                    // any the caller already set.
                    builder.removeHeader("User-Agent")
                    // For app version 3.2.1 on Android 13, a Pixel 7 from brand google, this
                    // yields "name:APP_3.2.1;os:Android_13;device:Pixel
                    // 7;language:<locale>;an:fex;av:3.2.1;os:Android;ov:13;brand:google".
                    builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
                } else {
                    // In this branch a KA session id is sent under the same X-FLE-SESSION-ID name
                    // as a common user's; only the fallback branch uses X-KA-SESSION-ID.
                    builder.addHeader("X-FLE-SESSION-ID", kaUser.sessionid)
                    builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                        if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                            AppContextHolder.context,
                            "android_id",
                            "client_id"
                        ) else it
                    } ?: "")
                    builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                    builder.removeHeader("User-Agent")
                    builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
                }
            } else {
                builder.addHeader("X-FLE-SESSION-ID", commonUser.sessionid)
                builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                    if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    ) else it
                } ?: "")
                builder.removeHeader("User-Agent")
                builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
            }
        } else if (url.contains("openapi/chat/getRedirect")) {
            // Session type is "1" whenever a common user object is cached, even one with an empty
            // session id, and "2" otherwise. No session id itself is sent here.
            builder.addHeader("X-FLE-SESSION-TYPE", if (commonUser != null) "1" else "2")
            builder.addHeader("desk-channel", "velmebex_app")
            builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
            builder.removeHeader("User-Agent")
            builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
        } else if (url.contains("oms/customer") || url.contains("pms/customer") || url.contains("fau/customer")) {
            // This uses the same three-way session choice as the merit-customer branch. These
            // paths are matched only after that branch and the chat branch have failed.
            if (commonUser == null || TextUtils.isEmpty(commonUser.sessionid)) {
                if (kaUser == null || TextUtils.isEmpty(kaUser.sessionid)) {
                    builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                        if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                            AppContextHolder.context,
                            "android_id",
                            "client_id"
                        ) else it
                    } ?: "")
                    builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                    builder.removeHeader("User-Agent")
                    builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
                } else {
                    builder.addHeader("X-FLE-SESSION-ID", kaUser.sessionid)
                    builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                        if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                            AppContextHolder.context,
                            "android_id",
                            "client_id"
                        ) else it
                    } ?: "")
                    builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                    builder.removeHeader("User-Agent")
                    builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
                }
            } else {
                builder.addHeader("X-FLE-SESSION-ID", commonUser.sessionid)
                builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                    if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    ) else it
                } ?: "")
                builder.removeHeader("User-Agent")
                // For a logged-in common user, this branch's User-Agent ends after the language
                // field, without the an, av, os, ov and brand fields that the other branches
                // append.
                builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())}")
            }
        } else if (commonUser == null || TextUtils.isEmpty(commonUser.sessionid)) {
            // This is the fallback for any other URL, including one matching none of the hosts
            // above. Anonymous requests get only device, language and User-Agent headers.
            if (kaUser == null || TextUtils.isEmpty(kaUser.sessionid)) {
                builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                    if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    ) else it
                } ?: "")
                builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                builder.removeHeader("User-Agent")
                builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
            } else {
                // Only this fallback sends a KA session under X-KA-SESSION-ID.
                builder.addHeader("X-KA-SESSION-ID", kaUser.sessionid)
                builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                    if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                        AppContextHolder.context,
                        "android_id",
                        "client_id"
                    ) else it
                } ?: "")
                builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
                builder.removeHeader("User-Agent")
                builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
            }
        } else {
            // A common user with a session id is chosen ahead of any KA user, even when both are
            // cached.
            builder.addHeader("X-FLE-SESSION-ID", commonUser.sessionid)
            builder.addHeader("Accept-Language", ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale()))
            builder.addHeader("X-DEVICE-ID", ConfigManager.getString("client_id").let {
                if (TextUtils.isEmpty(it)) CommonHelper.getSecureSettingAndStore(
                    AppContextHolder.context,
                    "android_id",
                    "client_id"
                ) else it
            } ?: "")
            builder.removeHeader("User-Agent")
            builder.addHeader("User-Agent", "name:APP_${AppContextHolder.getAppVersion()};os:Android_${Build.VERSION.RELEASE};device:${Build.MODEL};language:${ApiLanguageProvider.formatLocale(LocaleHelper.getAppLocale())};an:fex;av:${AppContextHolder.getAppVersion()};os:Android;ov:${Build.VERSION.RELEASE};brand:${Build.BRAND}")
        }
        // The rebuilt request goes down the chain, so the logging interceptor added after this one
        // sees the added headers.
        return chain.proceed(builder.build())
    }
}
