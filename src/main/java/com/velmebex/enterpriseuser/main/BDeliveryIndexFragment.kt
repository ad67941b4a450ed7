/*
 * Supplies four fragment classes through overrides: placing an order, printing an order, batch
 * printing and the record list. Each returns a Class object rather than an instance, so creating
 * and showing the fragment is left to the code that calls these methods.
 */
package com.velmebex.enterpriseuser.main

import com.velmebex.core.fragment.BaseFragment
import com.velmebex.enterpriseuser.record.RecordListIndexFragment
import com.velmebex.express.order.batch.BBatchPrintFragment
import com.velmebex.express.order.print.BPrintOrderFragment
import com.velmebex.express.placeorder.BUserDeliveryFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BDeliveryIndexFragment @Inject constructor() : Hilt_BDeliveryIndexFragment() {
  /**
   * Unlike the other three, this return type names BUserDeliveryFragment exactly instead of
   * Class<out BaseFragment>.
   */
  override fun getPlaceOrderClass(): Class<BUserDeliveryFragment> {
    return BUserDeliveryFragment::class.java
  }

  override fun getPrintOrderClass(): Class<out BaseFragment> {
    return BPrintOrderFragment::class.java
  }

  override fun getBatchOrderClass(): Class<out BaseFragment> {
    return BBatchPrintFragment::class.java
  }

  override fun getRecordClass(): Class<out BaseFragment> {
    return RecordListIndexFragment::class.java
  }
}
