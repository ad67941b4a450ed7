/*
 * Opens ItemTypeActivity, hosting ItemTypeListFragment by its canonical class name, with a params
 * bundle. The current item list travels as JSON under item_type_data. Because of request code
 * 60011, the result returns to this fragment's onActivityResult.
 */
package com.velmebex.express.placeorder

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.itemtype.ItemTypeActivity
import com.velmebex.express.itemtype.ItemTypeListFragment
import com.google.gson.Gson
import navigation.ActivityNavigator

internal class BasePlaceOrderFragmentInitListener15(
    private val fragment: BasePlaceOrderFragment,
) : (ConstraintLayout) -> Unit {
  override operator fun invoke(it: ConstraintLayout): Unit {
    val pair = Pair("fragment_class_name", ItemTypeListFragment::class.java.canonicalName)
    val bundle = Bundle()
    // A null or empty item list sends the bundle without item_type_data.
    if (!fragment.placeOrder.getOrder_item_info_list().isNullOrEmpty()) {
      val codItems = CodItems(fragment.placeOrder.getOrder_item_info_list())
      bundle.putString("item_type_data", Gson().toJson(codItems))
    }
    val pairs = arrayOf(pair, Pair("params", bundle))
    fragment.startActivityForResult(ActivityNavigator.createIntent(fragment.requireActivity(),
                                               ItemTypeActivity::class.java, pairs), 60011)
  }
}
