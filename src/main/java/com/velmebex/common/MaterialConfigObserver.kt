/*
 * On success, hands the material category config to SaveMaterialConfigCallback, which writes
 * insurance limits and parcel preferences into ConfigManager.
 */
package com.velmebex.common

import app.util3.AppUtils.handleSingleSuccess
import com.velmebex.express.deliver.MaterialCategory
import com.velmebex.core.netx.SingleResult
internal object MaterialConfigObserver : Function1<SingleResult<MaterialCategory>, Unit> {
	override fun invoke(result: SingleResult<MaterialCategory>) {
		result.handleSingleSuccess(SaveMaterialConfigCallback)
	}
}
