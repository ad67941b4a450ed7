/*
 * Supplies the concrete fragment classes that the inherited delivery index screen uses for batch
 * print, placing an order, printing an order and records; each getter returns a fixed class.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.express.order.print.PrintOrderFragment
import com.velmebex.express.placeorder.BUserDeliveryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainPageClasses @Inject constructor() : HiltDeliveryIndexFragment() {
    override fun getBatchOrderClass(): Class<*> {
        return com.velmebex.express.order.batch.BBatchPrintFragment::class.java
    }

    override fun getPlaceOrderClass(): Class<*> {
        return BUserDeliveryFragment::class.java
    }

    override fun getPrintOrderClass(): Class<*> {
        return PrintOrderFragment::class.java
    }

    override fun getRecordClass(): Class<*> {
        return RecordListIndexFragment::class.java
    }
}
