/*
 * Handles a successful SLA info response. It fills the speed tab's two info lines, stores the data
 * and clears the error, then re-applies or resets the speed selection.
 */
package com.velmebex.express.order.batch

import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData

class SlaInfoSuccessCallback(private val fragment: BatchDetailFragment) :
    (Int, String, SpeedSLAInfoAreaData?) -> Unit {
    override fun invoke(code: Int, message: String, data: SpeedSLAInfoAreaData?) {
        with(fragment.binding){
            CommonHelper.setFormattedText(arrayOf<Any?>(data?.theoreticalFinishedAtText), 1, fragment.getString(R.string.speed_predict_arrive_date_fmt), speedTab.mTvInfoOne)
            CommonHelper.setFormattedText(arrayOf<Any?>(data?.speedCutTimeText), 1, fragment.getString(R.string.speed_priority_transport), speedTab.mTvInfoTwo)
        }
        fragment.batchCompData?.speedErrorMsg = null
        fragment.batchCompData?.speedSlaInfoData = data
        // The two text lines are set whatever happens next. A speedIsChecked of null or false, or
        // a missing batchCompData, takes the reset branch.
        if(fragment.batchCompData?.speedIsChecked == true){
            fragment.binding.speedTab.setCheck(true)
        } else{
            fragment.resetSpeedCategory()
        }
    }

}
