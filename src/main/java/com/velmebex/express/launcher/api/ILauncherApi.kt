/*
 * Launcher contract taking a Context and an optional Bundle that defaults to null.
 */
package com.velmebex.express.launcher.api

import android.content.Context
import android.os.Bundle

interface ILauncherApi {
    fun start(context: Context, params: Bundle? = null)
}
