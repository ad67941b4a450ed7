/*
 * Implements PrintOrderServiceApi, bound in FillModule, by making the given service view visible.
 */
package com.velmebex.fill

import android.view.View

import com.velmebex.express.placeorder.api.PrintOrderServiceApi

import javax.inject.Inject

/**
 * 把下单内业务提供给下单外
 */
class PrintOrderServiceImpl @Inject constructor():PrintOrderServiceApi {

    override fun operationView(serviceView: View) {
         serviceView.visibility = View.VISIBLE
    }

}
