/*
 * Loads an existing pickup evaluation with deliveryType 1 and shows it. No init block is present,
 * so isEvaluate and isPickup keep the values BaseEvaluateFragment gives them.
 */
package com.velmebex.common.evaluate

import androidx.lifecycle.lifecycleScope
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.data.EvaluateInfoData
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.util4.AppUrlHelper
import app.binding.RetrofitBuilder
import kotlinx.coroutines.launch
import app.net.util.NetClientUtils
import retrofit2.converter.gson.GsonConverterFactory

//评价员工-揽件
class PickEvaluateFragment : BaseEvaluateFragment() {

  override fun getEvaluateInfo() {
    lifecycleScope.launch {
      val url = AppUrlHelper.getHostUrl("getway", true)
      val builder = RetrofitBuilder()
      builder.client = NetClientUtils.getClient()
      builder.addConverterFactory(GsonConverterFactory.create())
      val data =  CommonHelper.createApi(builder, url ?: AppUrlHelper.getCommonHostUrl(), EvaluateService::class.java)
        .getPnoEvaluate(mOrderOrPnoKey, 1)
        .awaitFlashResponse()
      // Only a null response is skipped; the response code is not checked.
      if (data != null) {
        displayEvaluateInfo(data.data)
      }
    }
  }

}
