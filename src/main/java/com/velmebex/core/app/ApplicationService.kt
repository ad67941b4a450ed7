/*
 * The Application must implement this so ApplicationHolder can reach config and top activity.
 */
package com.velmebex.core.app

import android.app.Activity

interface ApplicationService {

    fun getAppConfig(): AppConfigInterface

    fun getTopActivity(): Activity?
}
