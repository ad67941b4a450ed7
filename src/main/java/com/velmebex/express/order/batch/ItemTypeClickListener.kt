/*
 * Opens ItemTypeActivity hosting ItemTypeListFragment. If the batch already has items, their list
 * is passed as JSON under item_type_data in the params bundle.
 */
package com.velmebex.express.order.batch

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.velmebex.express.itemtype.ItemTypeActivity
import com.velmebex.express.itemtype.ItemTypeListFragment
import com.velmebex.express.placeorder.CodItems
import com.google.gson.Gson
import kotlin.Pair
import navigation.ActivityNavigator

class ItemTypeClickListener(private val fragment: BatchDetailFragment) :
    (ConstraintLayout) -> Unit {
    override fun invoke(it: ConstraintLayout) {
        // The result comes back to the fragment's onActivityResult with request code 60011.
        fragment.startActivityForResult(
            ActivityNavigator.createIntent(fragment.requireActivity(), ItemTypeActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                Pair("fragment_class_name", ItemTypeListFragment::class.java.canonicalName),
                Pair("params", Bundle().apply {
                    // This is true only for a non-null, non-empty list. A null anywhere in the
                    // chain yields null, which is not equal to false, so item_type_data is left
                    // out.
                    if (fragment.batchCompData?.batchData?.data?.order_item_info_list?.isNullOrEmpty() == false) {
                        val json =
                            Gson()
                                .toJson(
                                    CodItems(fragment.batchCompData?.batchData?.data?.order_item_info_list)
                                )
                        putString("item_type_data", json)
                    }
                })
                )
            ),
            60011
        )
    }
}
