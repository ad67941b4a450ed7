/*
 * Reuses the record list, but opens task screens as fragments inside a new UserShellActivity
 * instead of pushing them with startForResult. The fragment class name and a params bundle
 * carrying TaskId and isModify go to the activity as extras.
 */
package com.velmebex.enterpriseuser.record

import android.os.Bundle
import com.velmebex.express.R
import com.velmebex.express.base.ui.UserShellActivity
import dagger.hilt.android.AndroidEntryPoint
import navigation.ActivityNavigator

@AndroidEntryPoint
class RecordListIndexFragment : RecordListFragment() {

    override fun toModifyTask(item: RecordItemData, position: Int) {
        val bundle = Bundle()
        bundle.putString("TaskId", item.id)
        bundle.putBoolean("isModify", true)
        // Unlike the base class, the modify screen also receives a title string.
        bundle.putString("title",getString(R.string.parcel_list))
        ActivityNavigator.startActivity(
            requireActivity(), UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to OrderTaskDetailFragment::class.java.canonicalName,
                "params" to bundle
            )
        )

    }

    override fun toTaskDetail(item: RecordItemData) {
        val bundle = Bundle()
        bundle.putString("TaskId", item.id)
        bundle.putBoolean("isModify", false)
        // State 2 opens ParcelTaskDetailFragment; every other state, for example 4, opens
        // OrderTaskDetailFragment.
        val targetFragment = if (item.state == 2) {
            ParcelTaskDetailFragment::class.java
        } else {
            OrderTaskDetailFragment::class.java
        }
        ActivityNavigator.startActivity(
            requireActivity(), UserShellActivity::class.java,
            arrayOf<Pair<String, Any?>>(
                "fragment_class_name" to targetFragment.canonicalName,
                "params" to bundle
            )
        )
    }
}
