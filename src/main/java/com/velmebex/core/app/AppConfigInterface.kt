package com.velmebex.core.app

import android.app.Activity
import android.app.Application
import com.velmebex.core.net.SpecifiedNetHandler

/**
 * The per-app hooks, also known as ExpressAppDelegate: ExpressApplication loads the class named in
 * the manifest meta-data and calls config in onCreate, onAppToFront and onAppToBackend when the
 * count of started activities leaves or returns to zero, and unConfig on terminate.
 */
interface AppConfigInterface {

    /**
     * Defaults to Online unless an app overrides it.
     */
    val envType: BuildEnvType
        get() = BuildEnvType.Online

    fun config(app: Application)

    fun getAppHostUrl(nativeServer: Boolean = true, urlType: String = "common"): String

    fun onAppToFront(activity: Activity?)

    fun onAppToBackend(activity: Activity?) {
    }

    fun unConfig(app: Application)

    val localeByApp: Boolean
        get() = true

    // 自定义处理状态码
    fun specifiedCodeHandlers(): List<SpecifiedNetHandler> {
        return listOf()
    }
}

typealias ExpressAppDelegate = AppConfigInterface

/**
 * 兼容 外部 url
 */
fun fetchCallUrl(nativeServer: Boolean = true, urlType: String = "common"): String {
    // Needs ApplicationHolder.init first, with an Application that implements ApplicationService.
    return ApplicationHolder.appConfig().getAppHostUrl(nativeServer, urlType)
}
