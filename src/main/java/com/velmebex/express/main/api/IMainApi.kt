/*
 * Declares ways to open the main screens from a Context, each taking an optional Bundle of
 * parameters, plus a privacy display shown on an Activity.
 */
package com.velmebex.express.main.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import function.NoArgCallback
interface IMainApi {

    /**
     * 启动主页
     */
    fun start(
        context: Context,
        params: Bundle? = null
    )

    fun startUserMain(
        context: Context,
        params: Bundle? = null
    )

    fun startKaMain(
        context: Context,
        params: Bundle? = null
    )

    fun showPrivacy(activity: Activity, action: NoArgCallback? = null)
}
