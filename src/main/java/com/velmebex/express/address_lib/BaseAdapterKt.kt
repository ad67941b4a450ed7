/*
 * Looks up a string resource through the current activity, or returns empty text when there is
 * none.
 */
package com.velmebex.express.address_lib

import com.velmebex.core.app.ExpressApplication

internal fun <T> BaseAdapter<T>.getSting(strRes: Int) : String {
    return ExpressApplication.instance!!.currentActivity?.getString(strRes)?:""
}
