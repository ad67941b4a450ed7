/*
 * Opens a wheel selection dialog over the host activity that lists the two country strings, with a
 * DispatchingCallback built from the fragment and 13 as its callback.
 */
package com.velmebex.common.invoice

import app.callbacks.DispatchingCallback
import com.velmebex.express.R
import com.velmebex.widget.tabview.TabView

internal class TabViewClickListener(
  private val fragment: InvoiceApplyFragment
) : Function1<TabView, Unit> {

  override fun invoke(tabView: TabView) {
    val countryList = ArrayList(listOf(fragment.getString(R.string.country_my), fragment.getString(R.string.country_other)))
    WheelSelectDialog(countryList, fragment.hostActivity, DispatchingCallback(fragment, 13)).show()
  }
}
