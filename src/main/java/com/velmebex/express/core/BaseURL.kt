/*
 * Resolves base URLs and full page links for each server mode (develop, training, online) and, for
 * some web pages, the app's current language. Two lookup methods, nativeHostUrl and webHostUrl,
 * take the mode and a string key from the caller. Most other methods read the global mode from
 * ExpressApplication and the language from LocaleHelper on every call, so their result follows any
 * change to either. Develop hosts are mutable vars, and several develop API bases are built from
 * debugApiHost at call time, so reassigning these properties redirects later lookups with no reset
 * step. Thai gets no language segment in localized page paths, and any other language code is
 * inserted as one.
 */
package com.velmebex.express.core

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import app.locale.LocaleHelper

/**
 * Nothing here is cached. Every getter and method builds its string again from the current
 * properties, mode and locale each time it is called.
 */
object BaseURL {
    /**
     * The release and training constants are private, so other code reaches them only through the
     * getter and methods below.
     */
    private const val php_api_release_url = "https://user-api.courier.example/api/user_p/"
    private const val php_api_training_url = "https://user-api-tra.courier.example/api/user_p/"
    private const val app_release_url = "https://app.courier.example/"
    private const val app_training_url = "https://report-tra.courier.example/"
    private const val user_api_release_url = "https://user-api.courier.example/api/user/v1/"
    private const val user_api_training_url = "https://user-api-tra.courier.example/api/user/v1/"
    private const val user_ui_release_url = "https://user-ui.courier.example/#/"
    private const val user_ui_training_url = "https://user-ui-tra.courier.example/#/"
    private const val web_release_url = "https://user-api.courier.example/"
    private const val web_training_url = "https://user-api-tra.courier.example/"
    private const val ka_api_release_url = "https://user-api.courier.example/api/ka/v1/"
    private const val ka_api_training_url = "https://user-api-tra.courier.example/api/ka/v1/"
    private const val open_api_release_url = "https://user-api.courier.example/api/pub/v1/"
    private const val open_api_training_url = "https://user-api-tra.courier.example/api/pub/v1/"
    private const val credit_pay_release_url = "https://fcpapp-api.lendco.example/"
    private const val credit_pay_training_url = "https://test-fcpapp-api.lendco.example/"
    private const val credit_pay_img_release_url = "https://ffs-api.lendco.example/"
    private const val credit_pay_img_training_url = "https://test-ffs-api.lendco.example/"
    private const val web_shop_release_url = "https://shop.storeco.example"
    private const val web_shop_training_url = "https://shop-training.storeco.example"
    private const val official_website_release_url = "https://www.courier-th.example"
    private const val official_website_training_url = "https://www-training.courier-th.example"
    /**
     * Develop hosts declared with var can be replaced at runtime. The lookups read them on each
     * call, so a new value applies from the next call onward.
     */
    var user_ui_debug_url = "https://dev-01-th-user-ui.devcloud.example/#/"
    var credit_pay_debug_url = "https://sit-fcpapp-api.lendco.example/"
    var credit_pay_img_debug_url = "https://sit-ffs-api.lendco.example/"
    var official_website_debug_url = "https://www-test.courier-th.example"
    /**
     * Has no trailing slash. Each develop API helper below adds its own slash and path, so
     * "$debugApiHost/api/user/v1/" is the develop user API base.
     */
    var debugApiHost = "https://dev01-th-api.devcloud.example"
    var app_debug_url = "https://report-th-dev.devcloud.example/"
    var flp_debug_url = "http://sit-wallet-api.walletco.example/"
    /**
     * The training and release wallet, points and desk hosts are public vals. They can be read
     * from outside but not reassigned, unlike their develop counterparts.
     */
    val flp_training_url = "https://test-wallet-api.walletco.example/"
    val flp_release_url = "https://wallet-api.walletco.example/"
    var flp_web_debug_url = "https://sit-wallet.walletco.example"
    val flp_web_training_url = "https://test-wallet.walletco.example"
    val flp_web_release_url = "https://wallet.walletco.example"
    var integral_debug_url = "https://dev-01-th-gateway-app-customer.devcloud.example/"
    val integral_training_url = "https://user-api-tra.courier.example/"
    val integral_release_url = "https://user-api.courier.example/"
    var flash_desk_debug_url = "https://desk5.chatdesk.example/"
    val flash_desk_training_url = "https://desk14.chatdesk.example/"
    val flash_desk_release_url = "https://courierth.chatdesk.example/"
    var flash_sme_debug_url = "https://sit-fmapp.lendco.example"
    /**
     * Private, so smeUrl is the only way to read the training and release SME hosts.
     */
    private val flash_sme_training_url = "https://test-fmapp.lendco.example"
    private val flash_sme_release_url = "https://fmapp.lendco.example"
    var flash_get_way_debug_url = "https://dev-01-th-gateway-app-customer.devcloud.example/gw/"
    /**
     * Private, so only the getway key of nativeHostUrl returns these hosts.
     */
    private val flash_get_way_training_url = "https://user-api-tra.courier.example/gw/"
    private val flash_get_way_release_url = "https://user-api.courier.example/gw/"

    /**
     * 官网地址，按服务器环境区分
     */
    private val officialUrl: String
        get() {
            val envName = ExpressApplication.envName
            // Reads the global mode on each access. DEVELOP and TRAINING pick their own hosts, and
            // every other mode falls to the release site. The result has no trailing slash, so
            // each caller below inserts "/" before its path.
            return when (ExpressApplication.getServerMode()) {
                ServerMode.DEVELOP ->
                    official_website_debug_url
                ServerMode.TRAINING ->
                    official_website_training_url
                else ->
                    official_website_release_url
            }
        }

    /**
     * Resolves an API base in two steps: urlType picks the service, then serverMode picks its
     * host. ONLINE and any unlisted mode both return the release host. Keys are matched exactly
     * and case-sensitively, and an unknown key resolves like "user". For example, (TRAINING, "ka")
     * returns ka_api_training_url, while (DEVELOP, "ka") returns debugApiHost followed by
     * /api/ka/v1/.
     */
    fun nativeHostUrl(serverMode: ServerMode,urlType:String):String{
        when(urlType){
            "user"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                     user_api_release_url
                    // The develop bases for user, pub, ka and php come from helpers that prefix
                    // debugApiHost. The credit, credit_image, flashdesk, getway, flp and integral
                    // branches read their develop vars directly.
                    ServerMode.DEVELOP ->
                    user_api_debug_url()
                    ServerMode.TRAINING ->
                        user_api_training_url
                    else ->
                        user_api_release_url
                }
            }
            "app"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        app_release_url
                    // app_debug_url() only returns the var of the same name, so reassigning
                    // app_debug_url changes this result.
                    ServerMode.DEVELOP ->
                        app_debug_url()
                    ServerMode.TRAINING ->
                        app_training_url
                    else ->
                        app_release_url
                }
            }
            "credit"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        credit_pay_release_url
                    ServerMode.DEVELOP ->
                        credit_pay_debug_url
                    ServerMode.TRAINING ->
                        credit_pay_training_url
                    else ->
                        credit_pay_release_url
                }
            }
            "credit_image"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        credit_pay_img_release_url
                    ServerMode.DEVELOP ->
                        credit_pay_img_debug_url
                    ServerMode.TRAINING ->
                        credit_pay_img_training_url
                    else ->
                        credit_pay_img_release_url
                }
            }
            "pub"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        open_api_release_url
                    ServerMode.DEVELOP ->
                        open_api_debug_url()
                    ServerMode.TRAINING ->
                        open_api_training_url
                    else ->
                        open_api_release_url
                }
            }
            "ka"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        ka_api_release_url
                    ServerMode.DEVELOP ->
                        ka_api_debug_url()
                    ServerMode.TRAINING ->
                        ka_api_training_url
                    else ->
                        ka_api_release_url
                }
            }
            "flashdesk"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        flash_desk_release_url
                    ServerMode.DEVELOP ->
                        flash_desk_debug_url
                    ServerMode.TRAINING ->
                        flash_desk_training_url
                    else ->
                        flash_desk_release_url
                }
            }
            "getway"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        flash_get_way_release_url
                    ServerMode.DEVELOP ->
                        flash_get_way_debug_url
                    ServerMode.TRAINING ->
                        flash_get_way_training_url
                    else ->
                        flash_get_way_release_url
                }
            }
            "flp"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        flp_release_url
                    ServerMode.DEVELOP ->
                        flp_debug_url
                    ServerMode.TRAINING ->
                        flp_training_url
                    else ->
                        flp_release_url
                }
            }
            "integral"->{
                // The training and release values here match web_training_url and web_release_url,
                // but they are separate properties, so changing one pair does not change the
                // other.
                return when(serverMode){
                    ServerMode.ONLINE->
                        integral_release_url
                    ServerMode.DEVELOP ->
                        integral_debug_url
                    ServerMode.TRAINING ->
                        integral_training_url
                    else ->
                        integral_release_url
                }
            }
            "php"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        php_api_release_url
                    ServerMode.DEVELOP ->
                        php_api_debug_url()
                    ServerMode.TRAINING ->
                        php_api_training_url
                    else ->
                        php_api_release_url
                }
            }
            else->{
                // Fallback for unrecognized keys. It returns exactly what the "user" branch
                // returns for each mode.
                return when(serverMode){
                    ServerMode.ONLINE->
                        user_api_release_url
                    ServerMode.DEVELOP ->
                        user_api_debug_url()
                    ServerMode.TRAINING ->
                        user_api_training_url
                    else ->
                        user_api_release_url
                }
            }
        }

    }

    /**
     * Unlike the two lookup methods, takes no mode argument and reads the global mode on each
     * call. ONLINE and any unlisted mode both return the release SME host.
     */
    fun smeUrl():String{
        val envName = ExpressApplication.envName
        return when (ExpressApplication.getServerMode()) {
            ServerMode.DEVELOP ->
                flash_sme_debug_url
            ServerMode.TRAINING ->
                flash_sme_training_url
            ServerMode.ONLINE ->
                flash_sme_release_url
            else ->
                flash_sme_release_url
        }
    }

    /**
     * Uses the same two-step lookup as nativeHostUrl, but over web page keys. An unknown key
     * returns the plain host root from the web_* constants. In DEVELOP that root is debugApiHost
     * plus a slash.
     */
    fun webHostUrl(serverMode: ServerMode,urlType:String):String{
        when(urlType){
            "userAgent"->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        app_release_url
                    ServerMode.DEVELOP ->
                        app_debug_url()
                    ServerMode.TRAINING ->
                        app_training_url
                    else ->
                        app_release_url
                }
            }
            "user_ui"->{
                return when(serverMode){
                    ServerMode.ONLINE ->
                        user_ui_release_url
                    ServerMode.DEVELOP ->
                        user_ui_debug_url
                    ServerMode.TRAINING ->
                        user_ui_training_url
                    else ->
                        user_ui_release_url
                }
            }
            "flp_web"->{
                return when(serverMode){
                    ServerMode.ONLINE ->
                        flp_web_release_url
                    ServerMode.DEVELOP ->
                        flp_web_debug_url
                    ServerMode.TRAINING ->
                        flp_web_training_url
                    else ->
                        flp_web_release_url
                }
            }
            "credit_web"->{
                // The credit_web hosts are inline literals rather than properties, so they cannot
                // be reassigned at runtime the way other develop hosts can.
                return when(serverMode){
                    ServerMode.ONLINE ->
                        "https://fcpapp.walletco.example/"
                    ServerMode.DEVELOP ->
                        "http://192.168.0.222:8994/"
                    ServerMode.TRAINING ->
                        "https://test-fcpapp.walletco.example/"
                    else ->
                        "https://fcpapp.walletco.example/"
                }
            }
            "findBranch"->{
                // findBranch and QA append a route to the user UI base, which ends in #/, so the
                // route lands after the fragment marker. For example, ONLINE findBranch gives
                // user_ui_release_url followed by nearby-outlets. DEVELOP reads the mutable
                // user_ui_debug_url directly.
                return when(serverMode){
                    ServerMode.ONLINE ->
                        user_ui_release_url+"nearby-outlets"
                    ServerMode.DEVELOP ->
                        user_ui_debug_url+"nearby-outlets"
                    ServerMode.TRAINING ->
                        user_ui_training_url+"nearby-outlets"
                    else ->
                        user_ui_release_url+"nearby-outlets"
                }
            }
            "QA"->{
                return when(serverMode){
                    ServerMode.ONLINE ->
                        user_ui_release_url+"FAQ-customer-list"
                    ServerMode.DEVELOP ->
                        user_ui_debug_url+"FAQ-customer-list"
                    ServerMode.TRAINING ->
                        user_ui_training_url+"FAQ-customer-list"
                    else ->
                        user_ui_release_url+"FAQ-customer-list"
                }
            }
            "shop"->{
                return when(serverMode){
                    ServerMode.ONLINE ->
                        web_shop_release_url
                    // The develop shop host is fixed inside web_shop_debug_url() and does not
                    // follow debugApiHost. The training and release shop hosts have no trailing
                    // slash.
                    ServerMode.DEVELOP ->
                        web_shop_debug_url()
                    ServerMode.TRAINING ->
                        web_shop_training_url
                    else ->
                        web_shop_release_url
                }
            } else->{
                return when(serverMode){
                    ServerMode.ONLINE->
                        web_release_url
                    ServerMode.DEVELOP ->
                        web_debug_url()
                    ServerMode.TRAINING ->
                        web_training_url
                    else ->
                        web_release_url
                }
            }
        }

    }
    /**
     * Develop API bases are derived from debugApiHost when called. Each adds a slash and the same
     * path the matching release and training constants use, such as /api/user/v1/.
     */
    private fun user_api_debug_url():String = "$debugApiHost/api/user/v1/"
    /**
     * Returns the var of the same name. Kotlin allows a function and a property to share a name
     * because one is called and the other is read.
     */
    private fun user_ui_debug_url():String = user_ui_debug_url
    private fun web_debug_url():String = "$debugApiHost/"
    private fun ka_api_debug_url():String = "$debugApiHost/api/ka/v1/"
    private fun open_api_debug_url():String = "$debugApiHost/api/pub/v1/"
    private fun web_shop_debug_url():String = "http://dev-01-th-smart-shop.devcloud.example/#/"
    private fun app_debug_url():String = app_debug_url
    /**
     * Public, unlike its sibling helpers, so other code can get the develop php base directly from
     * the current debugApiHost.
     */
    fun php_api_debug_url():String = "$debugApiHost/api/user_p/"

    /**
     * fruitsUrl and fruitLink return the same fixed string and ignore both server mode and
     * language.
     */
    fun fruitsUrl(): String {
        return "https://www.courier-th.example/term/"
    }

    val fruitLink: String
        get() = "https://www.courier-th.example/term/"

    /**
     * Returned without a URL scheme, and the same in every mode.
     */
    fun shareUrl(): String {
        return "www.courier.example/tracking"
    }

    /**
     * 隐私协议
     */
    fun getPrivacyUrl(): String {
        // Fixed for every mode and language, unlike the agreement links below that build on
        // officialUrl.
        return "https://www.courier-th.example/pact/personal-privacy-agreement/"
    }

    fun freightAgreementUrl(): String {
        // A slash is inserted because officialUrl has none at its end. No language segment is
        // added for any locale.
        return officialUrl + "/" + "fle/agreement/happy-return/"
    }

    fun speedAgreementUrl(): String {
        return officialUrl + "/" + "fle/agreement/on-time-delivery/"
    }

    fun insuranceAgreementUrl(): String {
        // Thai gets no language segment, and any other language code is inserted. For example,
        // English in TRAINING gives official_website_training_url +
        // "/en/fle/agreement/insurance-risk/".
        return if (LocaleHelper.getAppLocale().language == "th") {
            officialUrl + "/" + "fle/agreement/insurance-risk/"
        } else {
            officialUrl + "/" + (LocaleHelper.getAppLocale().language ?: "th") + "/" + "fle/agreement/insurance-risk/"
        }

    }
    fun insurancePlusAgreementUrl(): String {
        // Applies the same locale rule as insuranceAgreementUrl, with its own agreement path.
        return if (LocaleHelper.getAppLocale().language == "th") {
            officialUrl + "/" + "fle/agreement/flash-care-plus/"
        } else {
            officialUrl + "/" + (LocaleHelper.getAppLocale().language ?: "th") + "/" + "fle/agreement/flash-care-plus/"
        }

    }
    /**
     * 注册页面链接，开发环境固定使用 zh
     */
    fun registerUrl(): String {
        val envName = ExpressApplication.envName
        // The when has no else, so its three modes cover every ServerMode. DEVELOP always inserts
        // zh whatever the app language is. TRAINING and ONLINE apply the Thai rule, so ONLINE with
        // language en gives official_website_release_url + "/en/register/main/".
        return when (ExpressApplication.getServerMode()) {
            ServerMode.DEVELOP -> official_website_debug_url + "/" + "zh" + "/" + "register/main/"
            ServerMode.TRAINING -> if (LocaleHelper.getAppLocale().language == "th"){official_website_training_url + "/" + "register/main/"}else{official_website_training_url + "/" + LocaleHelper.getAppLocale().language + "/" + "register/main/"}
            ServerMode.ONLINE -> if (LocaleHelper.getAppLocale().language == "th"){official_website_release_url + "/" + "register/main/"}else{official_website_release_url + "/" + LocaleHelper.getAppLocale().language + "/" + "register/main/"}
        }
    }

    /**
     * 偏远地区查询链接
     */
    fun remoteAreaUrl(tag: Int = 0): String {
        // The tag is appended as the remote_type query value. With the default tag 0 and language
        // en, the result is officialUrl + "/en/outer/remote?remote_type=0". With Thai it is
        // officialUrl + "/outer/remote?remote_type=0".
        return if (LocaleHelper.getAppLocale().language == "th") {
            officialUrl + "/" + "outer/remote?remote_type=" + tag
        } else {
            officialUrl + "/" + LocaleHelper.getAppLocale().language + "/" + "outer/remote?remote_type=" + tag
        }
    }

    /**
     * 特殊地区链接
     * 非本地的特殊地区查询链接
     */
    fun specialAreUrl(): String {
        val envName = ExpressApplication.envName
        // Applies the same mode and language rules as registerUrl, with the outer/area/ path.
        // DEVELOP again always uses zh.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.DEVELOP -> official_website_debug_url + "/" + "zh" + "/" + "outer/area/"
            ServerMode.TRAINING -> if (LocaleHelper.getAppLocale().language == "th"){official_website_training_url + "/" + "outer/area/"}else{official_website_training_url + "/" + LocaleHelper.getAppLocale().language + "/" + "outer/area/"}
            ServerMode.ONLINE -> if (LocaleHelper.getAppLocale().language == "th"){official_website_release_url + "/" + "outer/area/"}else{official_website_release_url + "/" + LocaleHelper.getAppLocale().language + "/" + "outer/area/"}
        }
    }
    fun forgetPwdUrl():String{
        val envName = ExpressApplication.envName
        // Applies the same mode and language rules as registerUrl, with the fle/register/forget/
        // path. DEVELOP again always uses zh.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.DEVELOP -> official_website_debug_url + "/" + "zh" + "/" + "fle/register/forget/"
            ServerMode.TRAINING -> if (LocaleHelper.getAppLocale().language == "th"){official_website_training_url + "/" + "fle/register/forget/"}else{official_website_training_url + "/" + LocaleHelper.getAppLocale().language + "/" + "fle/register/forget/"}
            ServerMode.ONLINE -> if (LocaleHelper.getAppLocale().language == "th"){official_website_release_url + "/" + "fle/register/forget/"}else{official_website_release_url + "/" + LocaleHelper.getAppLocale().language + "/" + "fle/register/forget/"}
        }
    }

    /**
     * 百宝箱反馈
     */
    fun contraband(): String {
        val envName = ExpressApplication.envName
        // Each mode maps to a fixed literal that comes from none of the host properties, and no
        // language segment is applied.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.DEVELOP -> "http://192.168.0.222:93/#/contraband-detail"
            ServerMode.TRAINING -> "https://kit-ui2-tra.courier.example/#/contraband-detail"
            ServerMode.ONLINE -> "https://kit-ui2.courier.example/#/contraband-detail"
        }
    }

    /**
     * FComm客服
     */
    fun fComm(): String {
        val envName = ExpressApplication.envName
        // DEVELOP and TRAINING share one chat link, and only ONLINE uses a different host. The
        // query string is the same in every mode.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.DEVELOP, ServerMode.TRAINING -> "https://desk13.chatdesk.example/c/#/chat-web?v=1&t=TENANT_ID&c=CHANNEL_ID"
            ServerMode.ONLINE -> "https://courierth.chatdesk.example/c/#/chat-web?v=1&t=TENANT_ID&c=CHANNEL_ID"
        }
    }

    /**
     * 是否显示fComm服务
     */
    fun fCommFlag(): Boolean {
        // Returns true in every mode.
        return true
    }

    /**
     * 是否有wallet
     */
    fun showWallet(): Boolean {
        // Returns true in every mode.
        return true
    }

    /**
     * 国家的服务条款链接
     */
    fun serviceAgreementUrl(): String {
        // Uses a fixed host and ignores the mode. The language is always inserted, Thai included,
        // so th gives the host followed by th/company-agreement-app/.
        return "https://www.courier-th.example/" +
            (LocaleHelper.getAppLocale().language ?: "th") + "/company-agreement-app/"
    }

    /**
     * 获取水果送货服务协议
     *
     * /fle/agreement/fruit-delivery/
     */
    fun optFruitUrl(): String {
        // No language segment is added for any locale, as in the other opt* links that build on
        // officialUrl.
        return officialUrl + "/" + "fle/agreement/fruit-delivery/"
    }

    fun optInsureUrl(): String {
        return officialUrl + "/" + "fle/agreement/box-shield/"
    }

    fun optReceiveCodUrl(): String {
        // Follows the same pattern as optInsureUrl: officialUrl, a slash, then a fixed agreement
        // path.
        return officialUrl + "/" + "fle/agreement/terms-cod-for-recipients/"
    }

    /**
     * 获取COD服务协议
     *
     * /fle/agreement/terms-conditions-of-cod/
     */
    fun optCodUrl(): String {
        return officialUrl + "/" + "fle/agreement/terms-conditions-of-cod/"
    }


    /**
     * 保险凭证查询地址
     */
    fun insuranceCertificateUrl(): String {
        // Fixed external address, independent of mode and language.
        return "https://service.jaymartinsurance.co.th/certificate/"
    }

    /**
     * 获取植树服务协议 /fle/agreement/tree project
     *
     *
     * /fle/agreement/tree%20project
     */
    fun plantOperationUrl(): String {
        // The space in the path is already written as %20 in the literal. The locale rule matches
        // insuranceAgreementUrl.
        return if (LocaleHelper.getAppLocale().language == "th") {
            officialUrl + "/" + "fle/agreement/tree%20project"
        } else {
            officialUrl + "/" + (LocaleHelper.getAppLocale().language ?: "th") + "/" + "fle/agreement/tree%20project"
        }
    }
    /**
     * 雷达外采
     */
    fun radarUrl():String{
        val envName = ExpressApplication.envName
        // The ONLINE literal equals user_ui_release_url followed by radar, so all three modes give
        // the user UI base plus the radar route. DEVELOP reads the mutable user_ui_debug_url.
        return when(ExpressApplication.getServerMode()){
            ServerMode.ONLINE -> "https://user-ui.courier.example/#/radar"
            ServerMode.DEVELOP ->user_ui_debug_url+"radar"
            ServerMode.TRAINING ->user_ui_training_url+"radar"
        }
    }

    /**
     * 雷达预览地址
     */
    fun radarPreviewUrl(): String {
        val envName = ExpressApplication.envName
        return when (ExpressApplication.getServerMode()) {
            // No language segment is added in any mode, unlike registerUrl. The path starts with
            // its own slash because the hosts have none at their end.
            ServerMode.DEVELOP -> official_website_debug_url + "/outer/radar/"
            ServerMode.TRAINING -> official_website_training_url  + "/outer/radar/"
            ServerMode.ONLINE -> official_website_release_url  + "/outer/radar/"
        }
    }

    /**
     * KA客户页面
     */
    fun kaCustomerUrl():String{
       val envName = ExpressApplication.envName
       // plus is plain string concatenation, giving the user UI base followed by account. For
       // example, TRAINING gives user_ui_training_url + "account".
       return when(ExpressApplication.getServerMode()){
           ServerMode.DEVELOP -> user_ui_debug_url.plus("account")
           ServerMode.TRAINING -> user_ui_training_url.plus("account")
           ServerMode.ONLINE -> user_ui_release_url.plus("account")
       }
    }
}
