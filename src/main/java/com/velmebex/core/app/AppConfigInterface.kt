package com.velmebex.core.app

import android.app.Activity
import android.app.Application
import com.velmebex.core.net.SpecifiedNetHandler

interface AppConfigInterface {

    /**
     * Defaults to Online unless an app overrides it.
     */
    fun getEnvType(): BuildEnvType {
        return BuildEnvType.Online
    }

    fun config(app: Application)

    fun getAppHostUrl(nativeServer: Boolean = true, urlType: String = "common"): String

    fun onAppToFront(activity: Activity)

    fun onAppToBackend(activity: Activity) {
    }

    fun unConfig(app: Application)

    fun getLocaleByApp(): Boolean {
        return true
    }

    // 自定义处理状态码
    fun specifiedCodeHandlers(): List<SpecifiedNetHandler> {
        return listOf()
    }
}

/**
 * 兼容 外部 url
 */
fun fetchCallUrl(nativeServer: Boolean = true, urlType: String = "common"): String {
    // Needs ApplicationHolder.init first, with an Application that implements ApplicationService.
    return ApplicationHolder.appConfig().getAppHostUrl(nativeServer, urlType)
}
