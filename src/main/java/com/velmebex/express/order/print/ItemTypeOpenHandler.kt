/*
 * Starts ItemTypeActivity for result with request code 60011 and tells it to host
 * ItemTypeListFragment. When the order already has item entries, they are sent along as JSON.
 */
package com.velmebex.express.order.print

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.itemtype.ItemTypeActivity
import com.velmebex.express.itemtype.ItemTypeListFragment
import com.velmebex.express.placeorder.CodItems
import com.google.gson.Gson
import navigation.ActivityNavigator

/**
 * 货物类型按钮点击事件
 *
 */
internal class ItemTypeOpenHandler(private val fragment: BasePrintOrderFragment) :
    Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) {
        val tag = ItemTypeListFragment::class.java.canonicalName
        // The extras are the fragment's canonical class name under "fragment_class_name" and a
        // Bundle under "params", and ActivityNavigator.createIntent turns these pairs into the
        // intent.
        val pairs = arrayOf(
            Pair("fragment_class_name", tag),
            Pair(
                "params",
                Bundle().also { bundle ->
                    if (!fragment.printOrderData.order_item_info_list.isNullOrEmpty()) {
                        val codItems =
                            CodItems(fragment.printOrderData.order_item_info_list)
                        bundle.putString(
                            "item_type_data",
                            Gson().toJson(codItems)
                        )
                    }
                }
            )
        )
        // Because the fragment starts the activity, the result returns to the fragment's
        // onActivityResult with code 60011.
        fragment.startActivityForResult(
            ActivityNavigator.createIntent(
                fragment.requireActivity(),
                ItemTypeActivity::class.java,
                pairs
            ),
            60011
        )
    }
}
