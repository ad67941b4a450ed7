/*
 * Submits a delivery-side staff evaluation. toEvaluate collects the object keys of the attached
 * images, then posts the star count, trimmed text, order key, labels and keys. It uses the normal
 * endpoint or the abnormal one, depending on isAbnormal. Only a response code of 1 reports
 * success.
 */
package com.velmebex.common.evaluate

import androidx.lifecycle.lifecycleScope
import com.velmebex.common.CommonHelper
import com.velmebex.common.evaluate.adapter.ImageRecyclerAdapter
import com.velmebex.common.evaluate.data.DeliveryEvaluateBody
import com.velmebex.core.net.extensions.awaitFlashResponse
import app.dialog.LoadingDialog
import app.util4.AppUrlHelper
import app.binding.RetrofitBuilder
import kotlinx.coroutines.launch
import app.net.util.NetClientUtils
import retrofit2.converter.gson.GsonConverterFactory

//评价员工-派件
class DeliveryEvaluateFragment : BaseEvaluateFragment() {

  /**
   * Marks this fragment as an editable evaluation on the delivery side.
   */
  init {
    isEvaluate = true
    isPickup = false
  }

  override fun toEvaluate(loadingDialog: LoadingDialog) {
    val imageList: ArrayList<String> = ArrayList()
    binding.imageListView.adapter?.let {
      if (it is ImageRecyclerAdapter) {
        it.getImageList().let {
          for (item in it) {
            if (item.image_object_key == null) {
              // The first image without an object key is handed to uploadImagePro, and toEvaluate
              // returns without posting, leaving the dialog open. For images [keyed, unkeyed,
              // keyed], the first key is collected, the second image starts an upload and the
              // third is never reached.
              uploadImagePro(loadingDialog, item)
              return
            } else {
              imageList.add(item.image_object_key!!)
            }
          }
        }
      }
    }
    lifecycleScope.launch {
      val data = if (!isAbnormal) {
          // A null host from getHostUrl falls back to the common host URL.
          val url = AppUrlHelper.getHostUrl("getway", true)
          val builder = RetrofitBuilder()
          builder.client = NetClientUtils.getClient()
          builder.addConverterFactory(GsonConverterFactory.create())
          // The normal body passes a trailing 2, which the abnormal body below leaves out.
          CommonHelper.createApi(builder, url ?: AppUrlHelper.getCommonHostUrl(), EvaluateService::class.java).deliveryEvaluate(
              DeliveryEvaluateBody(
                  mStarNum,
                  binding.inputEvaluateText.text.toString().trim(),
                  mOrderOrPnoKey,
                  getSelectedLabelList(),
                  imageList,
                  isComplaints,
                  2
              )
          ).awaitFlashResponse()
      } else {
        val url = AppUrlHelper.getHostUrl("getway", true)
        val builder = RetrofitBuilder()
        builder.client = NetClientUtils.getClient()
        builder.addConverterFactory(GsonConverterFactory.create())
        CommonHelper.createApi(builder, url ?: AppUrlHelper.getCommonHostUrl(), EvaluateService::class.java).deliveryEvaluateAbnormal(
            DeliveryEvaluateBody(
                mStarNum,
                binding.inputEvaluateText.text.toString().trim(),
                mOrderOrPnoKey,
                getSelectedLabelList(),
                imageList,
                isComplaints
            )
        ).awaitFlashResponse()
      }
      // The dialog is closed whatever the result, so a null response or a code other than 1 ends
      // quietly without submitSuccess.
      loadingDialog.dismiss()
      if (data?.code == 1) {
        submitSuccess()
      }
    }

  }

}
