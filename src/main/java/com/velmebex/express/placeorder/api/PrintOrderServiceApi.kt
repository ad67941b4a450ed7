/*
 * Declares a single optional hook on a service view. The empty default body means implementors
 * need not override it.
 */
package com.velmebex.express.placeorder.api

import android.view.View

//打印订单信息透出
interface PrintOrderServiceApi {
    fun operationView(serviceView: View) {}
}
