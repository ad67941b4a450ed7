/*
 * Applies a successful speed-info response to the fill fragment. It copies the delivery-time and
 * cut-time texts into the fragment, and shows each one in its info line when it is non-empty. It
 * then clears the stored error and either re-checks the speed option or resets the fragment and
 * asks for the price again.
 */
package com.velmebex.enterpriseuser.fill

import android.text.TextUtils
import android.view.View
import com.velmebex.common.CommonHelper
import com.velmebex.express.R
import com.velmebex.express.biz.speed.SpeedSLAInfoAreaData

internal class DataObserverSuccessAction(
    private val fragment: BaseFillFragment
) : Function3<Int, String, SpeedSLAInfoAreaData?, Unit> {
    override fun invoke(code: Int, message: String, data: SpeedSLAInfoAreaData?) {
        // If data is null, both texts become null, and both info lines keep their previous text
        // and visibility.
        fragment.mSpeedDeliveryTime = data?.theoreticalFinishedAtText
        if (!TextUtils.isEmpty(fragment.mSpeedDeliveryTime)) {
            CommonHelper
                .setFormattedText(
                    arrayOf<Any?>(fragment.mSpeedDeliveryTime), 1,
                    fragment.getString(R.string.speed_predict_arrive_date_fmt),
                    fragment.binding.vFragmentFillSpeed.mTvInfoOne
                )
            fragment.binding.vFragmentFillSpeed.mTvInfoOne.setVisibility(View.VISIBLE)
        }
        fragment.mSpeedCutTime = data?.speedCutTimeText
        if (!TextUtils.isEmpty(fragment.mSpeedCutTime)) {
            CommonHelper
                .setFormattedText(
                    arrayOf<Any?>(fragment.mSpeedCutTime), 1,
                    fragment.getString(R.string.speed_priority_transport),
                    fragment.binding.vFragmentFillSpeed.mTvInfoTwo
                )
            fragment.binding.vFragmentFillSpeed.mTvInfoTwo.setVisibility(View.VISIBLE)
        }
        // A success clears any error left by an earlier failure or thrown error.
        fragment.mSpeedErrorMessage = null
        // If speed was already chosen, its check is restored. Otherwise the fragment resets, and
        // the price is fetched only when both the receiver address and the type are known.
        if (fragment.mIsCheckedSpeed)
            fragment.binding.vFragmentFillSpeed.setCheck(true)
        else {
            fragment.reset()
            if (fragment.mReceiverAddressData != null && fragment.mTypeData != null)
                fragment.getPriceFee()
        }
    }
}
