/*
 * Adds the current account to each event under LogEvent.BUNDLE_KEY_ACCOUNT and passes the event to
 * AnalysisUtil.report. The account is looked up from the Hilt user cache on every call.
 */
package com.velmebex.express.log

import android.content.Context
import android.os.Bundle

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.UserCacheEntryPoint

import dagger.hilt.android.EntryPointAccessors

import java.text.SimpleDateFormat
import java.util.Calendar

object HomeLogReporter {

    //上报
    fun report(context: Context,clickKey: String){
        AnalysisUtil.report(clickKey, Bundle().apply { putString(LogEvent.BUNDLE_KEY_ACCOUNT,loggedUserName(context))})
    }

    private fun loggedUserName(context: Context): String {
        val userCacheService = EntryPointAccessors.fromApplication(
            ExpressApplication.instance(),
            UserCacheEntryPoint::class.java
        ).userCacheService()
        val userInfo = userCacheService.commonUser()
        val businessInfo = userCacheService.kaUser()

        // Falls back from the common user's mobile to the business user's profile id, then to
        // "Tourist" when neither is available.
        return userInfo?.profile?.mobile ?: businessInfo?.profile?.id ?: "Tourist"
    }


    //上报
    fun report(context: Context,clickKey: String, bundle: Bundle){
        // Writes into the caller's own bundle, replacing any account value it already held.
        AnalysisUtil.report(clickKey, bundle.apply { putString(LogEvent.BUNDLE_KEY_ACCOUNT,loggedUserName(context))})
    }


    fun getLocalDate(): String {
        val cal = Calendar.getInstance()
        // Uses 24-hour time, formatted in the default locale and time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(cal.time)
    }
}
