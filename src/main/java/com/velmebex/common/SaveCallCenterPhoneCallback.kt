/*
 * Serializes whatever success result arrives to JSON with Gson and writes it under call_center_ph
 * in the scheme preferences.
 */
package com.velmebex.common

import com.velmebex.core.app.ExpressApplication
import com.velmebex.express.utils.SchemeFromUtil
import com.google.gson.Gson

internal object SaveCallCenterPhoneCallback : Function3<Int, String?, Any, Unit> {
	override fun invoke(code: Int, message: String?, result: Any) {
		val application: ExpressApplication = ExpressApplication.instance!!
		val util = SchemeFromUtil(application)
		val json = Gson().toJson(result)
		// commit writes synchronously, so a read right after sees the new value.
		util.schemePreferences.edit().putString("call_center_ph", json).commit()
	}
}
