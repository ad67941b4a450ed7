/*
 * Reuses the warehouse list as a picker. Tapping a warehouse does not open a detail screen here;
 * it returns that warehouse to the calling activity and closes the activity.
 */
package com.velmebex.enterpriseuser.warehouse

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.velmebex.enterpriseuser.warehouse.data.WarehouseAddressData
import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar

/**
 * Title: 选择发货地址
 *
 */
class ChooseWarehouseFragment : WarehouseListFragment() {

    override fun onViewPrepared(view: View?, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        binding.titleBar.tvTitle.text = getString(R.string.chooseWarehouse)
    }

    override fun onWarehouseChosen(adata: WarehouseAddressData?) {
        // The caller reads the choice from the extra "warehouseData". A null choice is still sent
        // back with RESULT_OK.
        _mActivity.setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra("warehouseData", adata)
        })
        _mActivity.finish()
    }

}
