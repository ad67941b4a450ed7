/*
 * Opens the item-type picker screen for one batch entry and waits for its result in the batch
 * fragment. The row position travels under key "101", and existing item info is sent as JSON only
 * when the list holds something.
 */
package com.velmebex.express.order.batch

import android.os.Bundle
import com.velmebex.express.configuration.data.BatchCompData
import com.velmebex.express.itemtype.ItemTypeActivity
import com.velmebex.express.itemtype.ItemTypeListFragment
import com.velmebex.express.placeorder.CodItems
import com.google.gson.Gson
import navigation.ActivityNavigator

class BatchItemTypeLauncher(
    private val batchFragment: BatchFragment
) : (BatchCompData, Int) -> Unit {
    override fun invoke(batchCompData: BatchCompData, position: Int) {
        // The result comes back to this fragment with request code 60011.
        batchFragment.startActivityForResult(
            ActivityNavigator.createIntent(
                batchFragment.requireActivity(),
                ItemTypeActivity::class.java,
                "fragment_class_name" to ItemTypeListFragment::class.java.canonicalName,
                "params" to Bundle().apply {
                    putInt("101", position)
                    // A null or empty item list leaves out item_type_data, so the picker gets only
                    // the position.
                    batchCompData.batchData.data.order_item_info_list.takeIf {
                        !it.isNullOrEmpty()
                    }?.let {
                        val itemsList = CodItems(batchCompData.batchData.data.order_item_info_list)
                        putString("item_type_data", Gson().toJson(itemsList))
                    }
                }), 60011
        )
    }
}
