/*
 * Shows a saved delivery evaluation read-only. It sets display mode and fetches the stored record
 * for mOrderOrPnoKey with deliveryType 2. After the base view setup, it locks every input and
 * hides the submit button.
 */
package com.velmebex.common.evaluate

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.data.EvaluateInfoData
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.util4.AppUrlHelper
import app.binding.RetrofitBuilder
import kotlinx.coroutines.launch
import app.net.util.NetClientUtils
import retrofit2.converter.gson.GsonConverterFactory

//展示评价员工-派件
class DisplayDeliveryEvaluateFragment : BaseEvaluateFragment() {
  init {
    isEvaluate = false
    isPickup = false
  }


  override fun getEvaluateInfo() {
    lifecycleScope.launch {
      val url = AppUrlHelper.getHostUrl("getway", true)
      val builder = RetrofitBuilder()
      builder.client = NetClientUtils.getClient()
      builder.addConverterFactory(GsonConverterFactory.create())
      val data = CommonHelper.createApi(builder, url ?: AppUrlHelper.getCommonHostUrl(), EvaluateService::class.java)
          .getPnoEvaluate(mOrderOrPnoKey, 2)
          .awaitFlashResponse()
      // Any code other than 1, or a null response, leaves the view unfilled.
      if (data?.code == 1) {
        displayEvaluateInfo(data.data)
      }
    }
  }

  /**
   * Display-only mode: g cannot be edited or focused, a and b are disabled and j is hidden.
   */
  override fun onViewPrepared() {
    // The base setup runs first so that these locks override whatever state it gives the controls.
    super.onViewPrepared()
    binding.TagChoose.isEnabled = false
    // Hiding the cursor and removing both kinds of focus keeps the text readable but stops it from
    // being edited.
    binding.inputEvaluateText.isCursorVisible = false
    binding.inputEvaluateText.isFocusable = false
    binding.inputEvaluateText.isFocusableInTouchMode = false
    binding.chooseStar.isEnabled = false
    binding.submitEvaluate.visibility = View.GONE
  }

}
