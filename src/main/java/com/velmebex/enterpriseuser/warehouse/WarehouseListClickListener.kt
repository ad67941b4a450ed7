/*
 * Handles the list screen's buttons by click type. 0 closes the screen, 1 opens an empty form
 * titled for creating a warehouse, and any other value clears the search, hides the keyboard and
 * reloads from page one.
 */
package com.velmebex.enterpriseuser.warehouse

import android.os.Bundle
import android.view.View
import com.velmebex.express.R
import com.velmebex.widget.input.ClearImageEditText
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

class WarehouseListClickListener(val fragment: WarehouseListFragment, val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> WarehouseListFragment.closeFragment(fragment)
            1 -> WarehouseFragment().also { dstFragment ->
                val bundle = Bundle()
                bundle.putString("title", fragment.getString(R.string.createWarehouse))
                dstFragment.arguments = bundle
                // Request code 22. WarehouseListFragment.onFragmentResult reloads the list when
                // the form comes back with RESULT_OK.
                fragment.startForResult(dstFragment, 22)
            }
            else -> {
                fragment.binding.searchView.setText("")
                fragment.hideSoftInput()
                fragment.binding.rlRefresh.beginRefreshing()
            }
        }
    }
}
