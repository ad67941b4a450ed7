/*
 * Deliver screen fragment that inflates fragment_deliver and does no view setup of its own. Its
 * companion holds request codes 100 to 107, one for each input step: sender and receiver address,
 * item type and weight, time, insured amount, remarks, location, and material.
 */
package com.velmebex.express.main

import android.os.Bundle
import android.view.View

import com.velmebex.core.fragment.ExpressFragment
import com.velmebex.express.R

class DeliverFragment : ExpressFragment() {

    companion object {
        /** 寄件地址 */
        const val REQUEST_CODE_DELIVER_ADDRESS = 100

        /** 收件地址 */
        const val REQUEST_CODE_RECEIVER_ADDRESS = 101

        /** 物品类型和重量 */
        const val REQUEST_CODE_TYPE_WEIGHT = 102

        /** 寄件时间 */
        const val REQUEST_CODE_DELIVER_TIME = 103

        /** 保价金额 */
        const val REQUEST_CODE_INSURE_PRICE = 104

        /** 备注 */
        const val REQUEST_CODE_REMARKS = 105

        /** 地址定位 */
        const val REQUEST_CODE_LOCATION = 106

        const val REQUEST_CODE_MATERIAL = 107

    }


    override fun getLayoutRes() = R.layout.fragment_deliver

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {

    }
}
