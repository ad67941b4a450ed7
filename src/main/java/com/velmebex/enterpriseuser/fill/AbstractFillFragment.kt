/*
 * Fill-page base that keeps HiltBaseFillFragment's view setup and observers but turns off fee
 * calculation, the speed promotion and the big-deal display, and decides the promotion dialog by
 * weight alone.
 */
package com.velmebex.enterpriseuser.fill

import android.os.Bundle
import android.view.View
import com.velmebex.enterpriseuser.task.CalculateBody
import dagger.hilt.android.AndroidEntryPoint

/**
 * 填单页面
 */
@AndroidEntryPoint
abstract class AbstractFillFragment : HiltBaseFillFragment() {

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
    }

    override fun dataObserver() {
        super.dataObserver()
    }

    /**
     * 计算费用，此页面不做处理
     */
    override fun requestCalcFee(body: CalculateBody) {

    }

    override fun isShowSpeedPromotion(): Boolean = false

    /**
     * 重量不超过 50 时显示优惠弹窗
     */
    override fun isPromotionDialog(): Boolean {
        // The bound is inclusive: 50.0 shows the dialog, 50.1 does not.
        return mWeightValue <= 50.0
    }

    override fun showBigDeal() {
    }


}
